/*
 * Groups the JavaScript expressions for a form's username field, password field and submit call.
 * The injector splices them into its scripts.
 */
package app.biometricauth

internal data class LoginFormSelectors(
    val usernameSelector: String,
    val passwordSelector: String,
    val submitSelector: String
)
