/*
 * Posts a URL-encoded login form to the intercepted request's URL, filling the given field names
 * from the client's stored credentials and reusing HeaderInjector for the headers.
 */
package app.webview2

import android.webkit.WebResourceRequest
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters

suspend fun submitLoginForm(client: HttpClient, request: WebResourceRequest?, usernameId: String, passwordId: String, webviewCC : CustomWebViewClient): HttpResponse {
    val url = request?.url.toString().trim()
    val credentials = webviewCC.credentials
    val formData = Parameters.build {
        // A null credentials object or a null field is sent as an empty string rather than left
        // out.
        append(usernameId, credentials?.username ?: "")
        append(passwordId, credentials?.password ?: "")
        append("ContentClass", "login pw")
    }
    val headerInjector = HeaderInjector(request)

    return client.submitForm(url, formData, block = headerInjector)
}
