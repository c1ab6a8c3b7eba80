/*
 * Starts a system DownloadManager download of a URL into the public Downloads folder. It sends the
 * web view's cookies with the request and records the queued id in
 * DownloadCompleteReceiver.pendingDownloadId.
 */
package totalplatform.core.webcommon

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import app.download.DownloadCompleteReceiver

class StartDownloadCoroutine(
    private val model: WebViewModel,
    private val url: String
) {

    fun invoke() {
        // An exception while building or enqueueing the request ends the attempt and is not
        // rethrown.
        runCatching {
            val filenameFromUrl = url.split("/").lastOrNull()
            // Uses the last path segment as the name. A URL ending in "/" gives an empty segment,
            // so the name falls back to "statement".
            val filename = filenameFromUrl?.takeIf { it.isNotEmpty() } ?: "statement"

            val extension = when {
                "application/pdf" == "application/pdf" -> ".pdf"
                else -> ""
            }
            // ".pdf" is appended only when the name has no dot, so "report" becomes "report.pdf"
            // and "a.csv" stays unchanged.
            val finalFilename = if (!filename.contains('.')) "$filename$extension" else filename

            val downloadRequest = DownloadManager.Request(Uri.parse(url))
            // Cookies come from the web view's CookieManager, so the download carries the same
            // session. When there are no cookies, no header is added.
            val cookieString = CookieManager.getInstance().getCookie(url)
            cookieString?.let { c ->
                downloadRequest.addRequestHeader("Cookie", c)
            }

            downloadRequest.setMimeType("application/pdf")
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setTitle(finalFilename)
                .setDescription("Downloading $finalFilename")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, finalFilename)

            val downloadManager = model.downloadManager.downloadManager
            val id = downloadManager.enqueue(downloadRequest)

            // Only one id is kept, so a new download replaces the id of an earlier one.
            DownloadCompleteReceiver.pendingDownloadId = id
        }
    }
}
