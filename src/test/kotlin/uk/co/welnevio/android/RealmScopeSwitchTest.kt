package uk.co.welnevio.android

import appcontrol.FeatureFlags
import models.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.StartedAppTest

/**
 * The brand switch as MainActivity's view model follows it: another realm's store scope is opened
 * beside the default realm's while the store is in it, and is closed when the store leaves it; the
 * default realm's scope stays.
 */
@RunWith(RobolectricTestRunner::class)
class RealmScopeSwitchTest : StartedAppTest() {

    @After
    fun leaveRealm() {
        FeatureFlags.realm.value = null
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun aRealmsScopeIsClosedWhenTheStoreLeavesIt() {
        val viewModel = koin.get<MainActivityViewModel>()
        val next = viewModel.getCurrentScopeStorage()

        FeatureFlags.realm.value = Realm.vip
        val vip = viewModel.getCurrentScopeStorage()
        // The store shows the last of the view model's realms.
        until { viewModel.scopeIds.value.last() == Realm.vip }
        assertEquals(Realm.vip, viewModel.scopeIds.value.last())
        assertEquals("vip", vip.id)
        assertNotNull(koin.getScopeOrNull(next.id))

        FeatureFlags.realm.value = null
        until { koin.getScopeOrNull("vip") == null }
        assertNull(koin.getScopeOrNull("vip"))
        assertNotNull(koin.getScopeOrNull(next.id))
        assertEquals(listOf(Realm.next), viewModel.scopeIds.value)
    }
}
