/*
 * Stores the toggle's enabled flag and the prompt texts. When invoked, it runs the handler's
 * opt-in or opt-out flow with them and suspends until that flow, including any biometric prompt,
 * has finished.
 */
package app.biometricauth

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

internal class RenderBiometricPromptContinuation(
    private val handler: BiometricAuthHandler,
    private val prompt: FragmentActivity,
    private val enabled: Boolean,
    private val promptTitle: String,
    private val promptSubtitle: String,
    private val cancelText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        handler.handleOptInResponse(prompt, enabled, promptTitle, promptSubtitle, cancelText)
    }
}
