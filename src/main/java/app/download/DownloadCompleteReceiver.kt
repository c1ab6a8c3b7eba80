/*
 * Opens a finished download in a viewer app. When the completion broadcast arrives, onReceive
 * drops every id except the one stored in pendingDownloadId, looks that download up through
 * DownloadManager, and passes the cursor row to openDownloadedFile. That method checks the status,
 * resolves the local file and starts an ACTION_VIEW activity through a FileProvider uri.
 * pendingDownloadId is shared static state: a caller sets it before the download completes, and it
 * is cleared only after a matching row is found.
 */
package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import androidx.core.content.FileProvider
import java.io.File
import java.net.URI

/**
 * Receives [DownloadManager.ACTION_DOWNLOAD_COMPLETE] intent when a download finishes.
 * Only the download whose id is held in [pendingDownloadId] triggers "open file".
 */
class DownloadCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // A missing extra gives -1, which never equals a null pending id, so when
        // pendingDownloadId is null every broadcast stops here.
        if (downloadId != pendingDownloadId) return

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val cursor = downloadManager.query(
            DownloadManager.Query().setFilterById(downloadId),
        )
        // A null or empty cursor leaves the pending id set. use closes the cursor even if a column
        // lookup throws.
        cursor?.use {
            if (it.moveToFirst()) {
                openDownloadedFile(context, it)
                // Cleared even when openDownloadedFile returned early for a failed status or
                // unreadable file, so each id is handled at most once.
                pendingDownloadId = null
            }
        }
    }


    companion object {
        /** Id of the download to open on completion; cleared after its completion is handled. */
        @JvmField
        var pendingDownloadId: Long? = null

        @JvmStatic
        fun openDownloadedFile(context: Context, cursor: Cursor) {
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            // Failed, paused or still-running downloads are skipped silently.
            if (status != DownloadManager.STATUS_SUCCESSFUL) return

            val localUriString = cursor.getString(
                cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI),
            ) ?: return
            if (localUriString.isEmpty()) return

            // A malformed uri string makes URI.create throw, and runCatching turns that into an
            // early return.
            val localUri = runCatching { URI.create(localUriString) }.getOrNull() ?: return
            // Only the path part of the uri is used; a uri without a path returns here.
            val file = File(localUri.path ?: return)
            if (!file.exists() || !file.canRead()) return

            val mimeType = cursor.getString(
                cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE),
            ) ?: "application/pdf"

            // Swallows failures such as a file outside the FileProvider's configured paths or no
            // activity that can handle the type.
            runCatching {
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file,
                )
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, mimeType)
                    // Needed because a receiver's context is not an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Gives the viewer temporary read access to the content uri.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(this)
                }
            }
        }
    }
}
