package app.player

import testing.texts
import testing.nodes
import testing.all
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The PDP's video player: a tap shows its controls, and the close control closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPlayerTest {

    @Test
    fun aTapShowsTheControlsAndCloseClosesThePlayer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val cache = SimpleCache(Files.createTempDirectory("media").toFile(), NoOpCacheEvictor(), StandaloneDatabaseProvider(activity))
        var closed = 0
        activity.setContent {
            VideoPlayerLandscape(
                modifier = Modifier,
                videoUrl = File("missing.mp4").toURI().toString(),
                cache = cache,
                config = PdpConfig(),
                onCloseClicked = { closed++ },
            )
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val root = activity.window.decorView
        // The controls stay hidden until the player is tapped.
        assertTrue("✕" !in texts(root))
        nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "VIDEO_PLAYER_LANDSCAPE" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        looper.idleFor(Duration.ofSeconds(1))
        val close = nodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "✕" } }
        // The text sits inside the clickable close box.
        (close.parent!!).config[SemanticsActions.OnClick].action!!.invoke()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(1, closed)
        cache.release()
    }
}
