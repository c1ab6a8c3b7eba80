/*
 * Stops the loader's looping animations, then fades it to transparent over 200 ms and hands its
 * removal to LoaderRemoveListener.
 */
package app.feed

internal class LoaderFadeOutAction(private val feedView: VerticalFeedDialog) : () -> Unit {
    override fun invoke() {
        if (feedView.loader.parent != null) {
            feedView.loader.animatorSet.cancel()
            feedView.loader.animatorSet.removeAllListeners()

            feedView.loader.animate()
                .alpha(0f)
                .setDuration(200L)
                .setListener(LoaderRemoveListener(feedView))
        }
    }
}
