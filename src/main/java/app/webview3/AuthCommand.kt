/*
 * Closed set of authentication commands. Two carry a credential with an Auth0 flag, one carries
 * the biometric type for a prompt, and five are payload-free signals.
 */
package app.webview3

import app.biometrics.BiometricType
import app.config.UserCredential

sealed class AuthCommand {
    data class InjectCredentials(
        val credential: UserCredential,
        val isAuth0Enabled: Boolean
    ) : AuthCommand()
    data class  ShowBiometricLoginPrompt(
        val biometryType: BiometricType,
    ): AuthCommand()
    /**
     * It has the same fields as InjectCredentials but is a separate type, so a when expression can
     * tell the biometric path apart.
     */
    data class BiometricsInjectCredentials(
        val credential: UserCredential,
        val isAuth0Enabled: Boolean
    ) : AuthCommand()

    data object ShowSignInPrompt: AuthCommand()
    data object Failed: AuthCommand()
    data object Success: AuthCommand()
    data object StopLoading: AuthCommand()
    data object SaleContinueShopping : AuthCommand()
}
