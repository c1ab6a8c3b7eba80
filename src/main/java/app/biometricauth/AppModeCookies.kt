/*
 * Writes cookies for the host of a given URL into the shared WebView cookie store. They mark
 * requests as coming from the app on a mobile device, or they carry a persona value. Both methods
 * write to the store and then flush it.
 */
package app.biometricauth

import android.net.Uri
import android.webkit.CookieManager

internal object AppModeCookies {
    fun setAppModeCookies(url: String?) {
        // A null or empty URL is ignored, and so is a URL with no host, such as a bare path.
        if (url.isNullOrEmpty()) return

        val host = Uri.parse(url).host
        if (host != null) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(host, "UKAppMode=true; Path=/")
            cookieManager.setCookie(host, "NextDeviceType=Mobile; Path=/")
            // flush writes the cookies to persistent storage now, not at some later point.
            cookieManager.flush()
        }
    }

    fun setPersonaCookie(url: String?, persona: String) {
        if (url.isNullOrEmpty() || persona.isEmpty()) return

        val host = Uri.parse(url).host
        if (host != null) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(host, "x-next-persona=$persona; Path=/")
            cookieManager.flush()
        }
    }
}
