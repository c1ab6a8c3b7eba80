package app.player

import testing.idle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pdp.PdpConfig
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The video player follows its URL (a class of its own: Compose gets frames only in a JVM's first test). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPlayerUrlTest {

    private fun playerView(view: View): PlayerView? =
        view as? PlayerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerView(group.getChildAt(it)) } }

    @Test
    fun aNewVideoUrlPlaysTheNewVideo() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val cache = SimpleCache(Files.createTempDirectory("media").toFile(), NoOpCacheEvictor(), StandaloneDatabaseProvider(activity))
        var videoUrl by mutableStateOf(File("first.mp4").toURI().toString())
        activity.setContent { VideoPlayerLandscape(modifier = Modifier, videoUrl = videoUrl, cache = cache, config = PdpConfig()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        videoUrl = File("second.mp4").toURI().toString()
        idle()
        val playing = playerView(activity.window.decorView)!!.player!!.currentMediaItem!!.localConfiguration!!.uri
        assertEquals(videoUrl, playing.toString())
        cache.release()
    }
}
