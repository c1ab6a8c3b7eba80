/*
 * Each navigation hook pushes the current value from the base class into the content lambda; back,
 * dismiss and forward then also run their matching callback, after content has been updated.
 */
package navigation

internal class ComposeNavigationEventDispatcher<T : NavigationInfo>(
    rootInfo: NavigationInfo,
    private val content: (T) -> Unit,
) : NavigationEventDispatcherBase<T>(rootInfo) {
    /**
     * Reassignable hooks with no-op defaults, so events before the first assignment do nothing
     * extra.
     */
    var onForwardCallback: () -> Unit = {}
    var onReplaceCallback: () -> Unit = {}
    var onBackCallback: () -> Unit = {}
    var onDismissCallback: () -> Unit = {}

    override fun onBackPressed() {
        content.invoke(current)
        onBackCallback()
    }

    override fun onDismissed() {
        content.invoke(current)
        onDismissCallback()
    }

    override fun onStart(navigationEvent: NavigationEvent) {
        content.invoke(current)
    }

    override fun onEnd(navigationEvent: NavigationEvent) {
        content.invoke(current)
    }

    override fun onForwardPressed() {
        content.invoke(current)
        onForwardCallback()
    }
}
