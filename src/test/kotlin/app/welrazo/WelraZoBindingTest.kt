package app.welrazo

import androidx.test.core.app.ApplicationProvider
import app.di16.AppModules
import app.peltedor.viewmodel.SlotManagementViewModel
import appcontrol.FeatureFlags
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import uk.co.welnevio.android.App

/**
 * The slot page's view model as the running app builds it: its sale agent is the app's WelraZo,
 * over the sale event lookup and the sale session repository.
 */
@RunWith(RobolectricTestRunner::class)
class WelraZoBindingTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theSlotViewModelResolvesInTheRealmOnTheAppsWelraZo() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.loadModules(AppModules.storeModule + AppModules.modules, allowOverride = true)
        val scope = koin.getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
        scope.get<SlotManagementViewModel>()
        assertTrue(scope.get<WelraZoAgent>() is WelraZo)
    }
}
