package events

import kotlinx.coroutines.flow.MutableStateFlow

/** Set when the app's data should be refreshed the next time it comes to the foreground. */
object RefreshEvents {
    val refreshRequested = MutableStateFlow(false)
}
