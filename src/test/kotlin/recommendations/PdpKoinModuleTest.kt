package recommendations

import app.pdp.CountdownTimer
import app.pdp.CountdownTimerDelegate
import app.pdp.DranoToRedirectDelegate
import app.pdp.DranotoChecker
import app.pdp.PdpAnalyticsDelegate
import app.pdp.PdpAnalyticsTracker
import app.pdp.PdpViewActions
import app.pdp.PersonalisedItemsDelegate
import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.PurchaseStateResolver
import app.quickbuy.tracking.QuickBuyAnalytics
import app.quickbuy.tracking.QuickBuyTracker
import app.sizeguide.data.RecommendationItemActionDelegate
import app.sizeguide.data.SizeGuideApi
import app.sizeguide.data.SizeGuideDataDelegate
import app.sizeguide.data.SizeGuideRepository
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sizeguide.data.SizingGuideRepository
import sizeguide.data.SizingGuideSource
import testing.StartedAppTest
import testing.storeRealm

/**
 * The product page's delegates resolve from App's Koin graph in the store realm's scope, where
 * the navigation host asks for the page's view model; the recommendation tiles and the page share
 * one sheet-action channel.
 */
@RunWith(RobolectricTestRunner::class)
class PdpKoinModuleTest : StartedAppTest() {
    @Test
    fun thePdpDelegatesResolveInTheStoreRealm() {
        // MainActivityViewModel loads these when the app launches into the store.
        val scope = storeRealm()
        assertTrue(scope.get<SizingGuideSource>() is SizingGuideRepository)
        assertTrue(scope.get<PdpAnalyticsTracker>() is PdpAnalyticsDelegate)
        assertTrue(scope.get<PdpViewActions>() is PersonalisedItemsDelegate)
        assertTrue(scope.get<CountdownTimer>() is CountdownTimerDelegate)
        assertTrue(scope.get<DranotoChecker>() is DranoToRedirectDelegate)
        assertTrue(scope.get<SizeGuideApi>() is SizeGuideDataDelegate)
        assertTrue(scope.get<PdpStateResolver>() is PurchaseStateResolver)
        assertTrue(scope.get<QuickBuyTracker>() is QuickBuyAnalytics)
        val sheetActions = scope.get<SizeGuideRepository>()
        assertTrue(sheetActions is RecommendationItemActionDelegate)
        assertSame(sheetActions, scope.get<SizeGuideRepository>())
    }
}
