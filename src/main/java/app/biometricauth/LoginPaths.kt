/*
 * Decides whether a URL path belongs to a login page.
 */
package app.biometricauth

internal object LoginPaths {
    private val loginPaths = listOf(
        "secure/account/Login",
        "/myaccount/nextpay/signin",
        "secure/account/Login/RegistrationEmailMatched",
        "secure/account/LoginMatched.aspx",
        "/Login",
        "secure/account/login/Checkout",
        "login/checkout"
    )
    val checkoutPaths = listOf("secure/checkout")
    private val loginStateRegex = Regex("/u/login\\?state=[a-zA-Z0-9]*")

    /**
     * A null path always returns false. Otherwise the path matches if it contains a listed
     * fragment (case-sensitive) or if the state regex matches anywhere in it. For example,
     * "/u/login?state=abc" matches through the regex.
     */
    fun isLoginPath(path: String?): Boolean =
        path != null && loginPaths.any { loginStateRegex.containsMatchIn(path) || path.contains(it) }
}
