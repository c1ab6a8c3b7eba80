/*
 * Fills a WebView login form by running JavaScript that sets the username field, then the password
 * field, then calls submit. Each script suspends until WebView returns its result, so the three
 * steps run in order. There are two selector sets for two form layouts.
 */
package app.biometricauth

import android.webkit.WebView
import app.config.UserCredential
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CredentialInjectionHandler {
    private val defaultSelectors = LoginFormSelectors(
        usernameSelector = "document.getElementById('username')",
        passwordSelector = "document.getElementById('password')",
        submitSelector = "document.forms[0].submit()"
    )

    private val emailSelectors = LoginFormSelectors(
        usernameSelector = "document.getElementById('EmailOrAccountNumber')",
        passwordSelector = "document.getElementById('Password')",
        submitSelector = "document.userlogin.submit()"
    )

    /**
     * The backslash is escaped first, so the backslashes added later for quotes and line breaks
     * are not doubled. For example, a'b becomes a\'b and stays inside the single-quoted literal.
     */
    fun escapeForJs(text: String): String = text
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r")

    suspend fun injectCredentials(
        view: WebView?,
        credentials: UserCredential,
        autoSubmit: Boolean
    ) {
        // With no WebView, nothing is injected.
        view ?: return
        // true picks the username/password id form, and false picks the EmailOrAccountNumber form.
        // Both sets contain a submit call, so the form is submitted in either case.
        val selectors = if (autoSubmit) defaultSelectors else emailSelectors
        val escapedUsername = escapeForJs(credentials.username)
        val escapedPassword = escapeForJs(credentials.password)

        evaluateScript(view, "${selectors.usernameSelector}.value = '$escapedUsername';")
        evaluateScript(view, "${selectors.passwordSelector}.value = '$escapedPassword';")
        evaluateScript(view, "${selectors.submitSelector};")
    }

    /**
     * The result arrives through ContinuationValueCallback. WebView requires evaluateJavascript to
     * be called on the UI thread.
     */
    private suspend fun evaluateScript(view: WebView, script: String): Any {
        return suspendCancellableCoroutine { continuation ->
            view.evaluateJavascript(
                script,
                ContinuationValueCallback(continuation)
            )
        }
    }
}
