/*
 * Waits 200 milliseconds in a coroutine, then runs the dismiss callback.
 */
package app.chip

import kotlinx.coroutines.delay

private suspend fun dismissSheetCoroutine(onDismiss: () -> Unit) {
    delay(200)
    onDismiss()
}
