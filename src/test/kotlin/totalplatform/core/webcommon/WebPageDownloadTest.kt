package totalplatform.core.webcommon

import android.app.DownloadManager
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.download.DownloadCompleteReceiver
import app.download.DownloadCompleteReceiverTest.Downloads
import app.navigation3.MyAccountContent
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import testing.StartedAppTest
import testing.dropRoutes
import testing.idle
import testing.storeRealm
import testing.webView
import testing.website
import uk.co.welnevio.android.MainActivity
import java.io.File

/**
 * A file that a website page serves for download (WebCommon.Screen's web view): the download
 * manager is asked for it, and its completion opens it through the receiver MainActivity registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Downloads::class])
class WebPageDownloadTest : StartedAppTest() {
    @After
    fun stop() {
        dropRoutes()
        Downloads.rows.clear()
        DownloadCompleteReceiver.pendingDownloadId = null
    }

    @Test
    fun aStatementThePageServesIsDownloadedAndOpened() {
        ShadowChoreographer.setPaused(true)
        val scope = storeRealm(website)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { MyAccountContent(Modifier, scope.get())(Screen.MyAccount()) } }
        idle()
        val web = webView(activity.window.decorView)!!

        shadowOf(web).downloadListener.onDownloadStart("https://shop.example/account/viewstatement/123", "", "attachment", "application/pdf", 0)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java)) as ShadowDownloadManager
        assertEquals(1, downloads.requestCount)
        val id = DownloadCompleteReceiver.pendingDownloadId!!
        val request = shadowOf(downloads.getRequest(id))
        assertEquals("123.pdf", request.title)

        // The download manager finishes: the file stands where the request asked for it.
        val file = File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }
        // Robolectric keeps public directories apart from the shared storage the file provider maps.
        ShadowEnvironment.setExternalStorageDirectory(file.parentFile!!.parentFile!!.toPath())
        Downloads.rows += arrayOf<Any?>(DownloadManager.STATUS_SUCCESSFUL, file.toURI().toString(), "application/pdf")
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("content://uk.co.welnevio.android.fileprovider/downloads/123.pdf", viewer.dataString)
    }
}
