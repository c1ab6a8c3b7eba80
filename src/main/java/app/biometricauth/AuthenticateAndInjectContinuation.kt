/*
 * A suspend function object that shows the biometric prompt through the handler's service. Only if
 * that prompt returns true does it fill the WebView login form with the stored credentials, using
 * the handler's injector.
 */
package app.biometricauth

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.config.UserCredential
import kotlinx.coroutines.CoroutineScope

internal class AuthenticateAndInjectContinuation(
    private val handler: BiometricAuthHandler,
    private val prompt: FragmentActivity,
    private val promptTitle: String,
    private val promptSubtitle: String,
    private val cancelText: String,
    private val view: WebView?,
    private val credentials: UserCredential,
    private val autoSubmit: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // This suspends until the prompt finishes. A false result skips injection entirely and
        // leaves the page as it is.
        val authenticated = handler.biometricService.authenticate(prompt, promptTitle, promptSubtitle, cancelText)

        if (authenticated) {
            handler.credentialInjectionHandler.injectCredentials(view, credentials, autoSubmit)
        }
    }
}
