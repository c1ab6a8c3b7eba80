package app.ui.webview

/** How the visitor signed in to the website, under the name the account analytics report. */
enum class AuthMethod(private val displayName: String) {
    EmailPassword("Email / Password"),
    Auto("Auto");

    fun getDisplayName(): String = displayName
}
