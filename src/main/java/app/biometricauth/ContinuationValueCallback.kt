/*
 * Connects WebView's ValueCallback to a suspended coroutine.
 */
package app.biometricauth

import android.webkit.ValueCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ContinuationValueCallback(
    private val continuation: CancellableContinuation<Any>
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // It resumes only while the continuation is still active, so a cancelled wait is never
        // resumed. A null result becomes an empty string.
        if (continuation.isActive) {
            continuation.resume(value ?: "")
        }
    }
}
