package app.download

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testing.idle
import uk.co.welnevio.android.MainActivity

/**
 * The download-complete receiver that MainActivity registers: the completion of the pending
 * download opens the downloaded file through the app's file provider; another download's is left
 * alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DownloadCompleteReceiverTest.Downloads::class])
class DownloadCompleteReceiverTest {
    /** The download manager's rows (Robolectric's own has no media-type column). */
    @Implements(DownloadManager::class)
    class Downloads {
        @Implementation
        protected fun query(query: DownloadManager.Query): Cursor =
            MatrixCursor(arrayOf(DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_MEDIA_TYPE))
                .apply { rows.forEach { addRow(it) } }

        companion object {
            val rows = mutableListOf<Array<Any?>>()
        }
    }

    @After
    fun stop() {
        stopKoin()
        DownloadCompleteReceiver.pendingDownloadId = null
    }

    private fun complete(app: Application, id: Long) {
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
    }

    @Test
    fun thePendingDownloadsCompletionOpensTheFile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Where the download manager puts a public download (Download/ on the shared storage).
        val file = Environment.getExternalStorageDirectory().resolve(Environment.DIRECTORY_DOWNLOADS).resolve("statement.pdf")
        file.parentFile!!.mkdirs()
        file.writeText("%PDF-1.4")
        Downloads.rows += arrayOf<Any?>(DownloadManager.STATUS_SUCCESSFUL, file.toURI().toString(), "application/pdf")
        DownloadCompleteReceiver.pendingDownloadId = 7
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

        complete(app, 8)
        assertNull(shadowOf(app).nextStartedActivity)

        complete(app, 7)
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        assertEquals("content://uk.co.welnevio.android.fileprovider/downloads/statement.pdf", viewer.dataString)
        assertNull(DownloadCompleteReceiver.pendingDownloadId)
    }
}
