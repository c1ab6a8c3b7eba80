package countryselector

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.click
import testing.goOnline
import testing.texts
import uk.co.welnevio.android.MainActivity

/**
 * The first run online, as the launcher starts it: no country is chosen yet, so the start offers
 * the country selector with the countries bundled with the app (no country server answers here);
 * picking one and confirming applies it and opens the store.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunCountrySelectorTest {

    @After
    fun stop() {
        stopKoin()
        ShadowChoreographer.setPaused(false)
        testing.forgetCountry()
    }

    @Test
    fun firstRunOffersTheBundledCountriesAndTheChoiceOpensTheStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        goOnline()
        ShadowChoreographer.setPaused(true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val shown = System.currentTimeMillis() + 15_000
        while ("Confirm" !in texts(root) && System.currentTimeMillis() < shown) run(5)
        assertEquals(MainActivity::class.java, activity.javaClass)
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Ireland", "Israel", "United Kingdom", "Confirm")))

        click(root, "United Kingdom")
        run(10)
        click(root, "Confirm")
        run(10)
        val deadline = System.currentTimeMillis() + 15_000
        while ("Home" !in texts(root) && System.currentTimeMillis() < deadline) run(5)
        assertEquals("SHOP_GB", AppControlState.country.value.channelCode)
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Home", "Bag")))
    }

    private fun run(frames: Int) = repeat(frames) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}
