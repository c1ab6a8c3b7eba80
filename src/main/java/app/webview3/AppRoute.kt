/*
 * Names the app routes with their route strings, plus an UNHANDLED entry.
 */
package app.webview3

enum class AppRoute(val route: String) {
    CHECKOUT("checkout/app"),
    ACCOUNT("account/app"),
    UNHANDLED("");
}
