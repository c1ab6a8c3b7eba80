package app.settings3

/**
 * Every flag defaults to false, like SettingsCodableStoreModel's stored defaults.
 */
data class SettingsState(
    val isBiometricAuthenticationOn: Boolean = false,
    val isKeepMeLoggedInOn: Boolean = false,
    // Specify if keep me logged in option is active.
    val isKeepMeLoggedInActive: Boolean = false,
    // Specify if user has opted in to auto inject.
    val hasUserExplicitlyOptedInToAutoInject: Boolean = false,
)
