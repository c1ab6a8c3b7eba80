package app.contingency

/**
 * Invokes [onDismiss] when [showSheet] is true.
 *
 * @param showSheet Whether the callback should be invoked.
 * @param onDismiss Callback to invoke.
 */
suspend fun ContingencySheetDismissEffect(showSheet: Boolean, onDismiss: () -> Unit) {
    // Does nothing when showSheet is false, and never actually suspends.
    if (showSheet) onDismiss()
}
