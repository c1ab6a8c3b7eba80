package shoppingbag.state

/** Called when a save for later has been stored. */
typealias PendingState = () -> Unit

/** Called when a save for later failed. */
typealias ResultState = () -> Unit
