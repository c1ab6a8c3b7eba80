package app.player

import testing.click
import testing.idle
import testing.nodes
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pdp.PdpConfig
import java.io.File
import java.nio.file.Files

/** The player's mute survives the app going to the background (a class of its own: Compose gets frames only in a JVM's first test). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPlayerMuteTest {

    private fun playerView(view: View): PlayerView? =
        view as? PlayerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerView(group.getChildAt(it)) } }

    @Test
    fun aMutedPlayerStaysMutedWhenTheAppReturns() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val cache = SimpleCache(Files.createTempDirectory("media").toFile(), NoOpCacheEvictor(), StandaloneDatabaseProvider(activity))
        activity.setContent { VideoPlayerLandscape(modifier = Modifier, videoUrl = File("missing.mp4").toURI().toString(), cache = cache, config = PdpConfig()) }
        idle()
        val root = activity.window.decorView
        nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "VIDEO_PLAYER_LANDSCAPE" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        click(root, "🔊")
        idle()
        controller.pause().stop()
        idle()
        controller.restart().start().resume()
        idle()
        assertEquals(0f, playerView(root)!!.player!!.volume)
        cache.release()
    }
}
