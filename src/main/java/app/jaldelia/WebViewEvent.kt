package app.jaldelia

/**
 * What JaldeLiaModel tells the personalised item's screen: close it, the item is in the bag, a
 * frame on the page changed height, or let go of the keyboard focus.
 */
sealed interface WebViewEvent {
    data object Close : WebViewEvent

    data object Success : WebViewEvent

    data object ClearFocus : WebViewEvent

    /** [isFromMessageBus]: the height came from the page's message bus rather than its frame. */
    data class Resize(val height: Int, val isFromMessageBus: Boolean) : WebViewEvent
}
