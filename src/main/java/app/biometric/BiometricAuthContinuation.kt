package app.biometric

internal class BiometricAuthContinuation(
    private val handler: BiometricAuthHandler,
    private val promptTitle: String,
    private val promptSubtitle: String,
    private val promptDescription: String
) {
    /**
     * Reads the setting's current value once per call, so a false result covers both a disabled
     * setting and a false result from the service.
     */
    suspend fun authenticateIfEnabled(): Boolean {
        // No prompt is shown while biometric authentication is switched off in the settings
        val isAuthOn = handler.appSettings.getState().value.isBiometricAuthenticationOn
        if (!isAuthOn) return false

        return handler.biometricService.authenticate(
            handler.activity,
            promptTitle,
            promptSubtitle,
            promptDescription
        )
    }
}
