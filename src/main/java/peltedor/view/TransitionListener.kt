/*
 * Transition callback for a StoryVideoView. Only m acts, reattaching the owner's texture view; the
 * other callbacks do nothing.
 */
package peltedor.view

import wb.i_2

class TransitionListener(private val owner: StoryVideoView) : i_2.e_2 {
    override fun c(transition: i_2) {
    }

    override fun e(transition: i_2) {
    }

    override fun f(transition: i_2) {
    }

    override fun h(transition: i_2) {
    }

    override fun m(transition: i_2) {
        StoryVideoView.reattachTextureView(owner)
    }
}
