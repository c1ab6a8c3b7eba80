package app.welrazo

import app.peltedor.viewmodel.SlotManagementViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StartedAppTest
import testing.storeRealm

/**
 * The slot page's view model as the running app builds it: its sale agent is the app's WelraZo,
 * over the sale event lookup and the sale session repository.
 */
@RunWith(RobolectricTestRunner::class)
class WelraZoBindingTest : StartedAppTest() {

    @Test
    fun theSlotViewModelResolvesInTheRealmOnTheAppsWelraZo() {
        val scope = storeRealm()
        scope.get<SlotManagementViewModel>()
        assertTrue(scope.get<WelraZoAgent>() is WelraZo)
    }
}
