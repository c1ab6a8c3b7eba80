/*
 * Looks up the system DownloadManager once, when the holder is built. The cast throws if the
 * lookup returns null.
 */
package app.biometricauth

import android.app.DownloadManager
import android.content.Context

internal class DownloadManagerHolder(context: Context) {
    val downloadManager: DownloadManager
    init {
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager = dm
    }
}
