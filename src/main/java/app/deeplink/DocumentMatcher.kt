/*
 * Sends PDF links, telephone and mail schemes, and settings paths to their own routes, checking
 * them in that order so a PDF file under a settings path becomes a PDF route. matches2 applies the
 * same four tests in one expression, so it is true exactly when resolve returns a route.
 */
package app.deeplink

import android.net.Uri
import app.route.MailRoute
import app.route.PdfRoute
import app.route.Route
import app.route.TelephoneRoute
import app.route.SettingsRoute

/**
 * Resolves universal links into [Route]s.
 *
 * If nothing is found, returns a null.
 */
class DocumentMatcher : AbstractUriResolver {

    /**
     * Takes a [Uri] and returns a matching [Route] or null
     */
    override suspend fun resolve(uri: Uri, isUserLoggedIn: Boolean): Route? {
        val fileExtention = uri.getFileExtension()

        if (fileExtention.equals("pdf", true)) {
            return PdfRoute(uri.toString())
        }

        // A prefix test, so any scheme beginning with tel qualifies, whereas mailto must match
        // whole, ignoring case.
        if(uri.scheme?.startsWith("tel",true) == true){
            return TelephoneRoute(uri)
        }
        if(uri.scheme.equals("mailto",true)){
            return MailRoute(uri)
        }
        if(uri.path?.startsWith("/settings",true) == true){
            return SettingsRoute(uri.toString())
        }
        return null
    }

    override fun matches2(uri: Uri) : Boolean {
        return uri.getFileExtension().equals("pdf", true) ||
                uri.scheme?.startsWith("tel",true) == true ||
                uri.scheme.equals("mailto",true) ||
                uri.path?.startsWith("/settings",true) == true
    }

    companion object {
        /**
         * Returns the text after the last dot of the last path segment, or an empty result when
         * there is no segment, no dot or a trailing dot; "/docs/Guide.PDF" gives "PDF", which the
         * case-insensitive test accepts.
         */
        private fun Uri.getFileExtension(): String {
            val fileNameString = lastPathSegment ?: return ""
            val fileExtentionIndex = fileNameString.lastIndexOf('.')
            return if (fileExtentionIndex != -1 && fileExtentionIndex < fileNameString.length - 1) {
                fileNameString.substring(fileExtentionIndex + 1)
            } else ""
        }
    }
}
