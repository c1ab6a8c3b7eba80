/*
 * When the animation starts, calls u0 and then r0 on the a_2 view. End, cancel and repeat events
 * are ignored.
 */
package app.peltedor.presenter

import android.animation.Animator
import com.fentavio.peltedor.storylypresenter.a_2

internal class StartAnimationListener(private val presenter: a_2) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        presenter.u0()
        presenter.r0()
    }

    override fun onAnimationEnd(p0: Animator) {

    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }
}
