package app.theme

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import uk.co.welnevio.android.MainActivity

/**
 * MainActivity's content sits under the app theme (TabThemeSection with the default brand), and
 * the first screen (offline: the contingency screen) is drawn on the palette's background colour
 * that it reads from the theme's locals, not on the window's own background.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppThemeStartTest {

    @After
    fun stop() {
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun startedAppDrawsTheFirstScreenOnThePalettesBackground() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        repeat(10) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val background = DefaultColors.backgroundColor().toArgb()
        assertEquals(Integer.toHexString(background), Integer.toHexString(bitmap.getPixel(root.width / 2, root.height - 10)))
    }
}
