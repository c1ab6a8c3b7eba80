package uk.co.welnevio.android

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.models.Country
import app.session.AppSessionState
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.idle

/**
 * A VIEW intent with a link to the shop starts MainActivity; once the store launches, the link
 * goes through the store realm's URL router and its screen opens in the current tab.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkStartTest {

    @After
    fun stop() {
        stopKoin()
        ShadowChoreographer.setPaused(false)
        testing.forgetCountry()
    }

    @Test
    fun aProductLinkOpensTheProductPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // A country is chosen, AppControl has applied its configuration and the session is ready.
        AppControlState.country.value = Country.empty.copy(countryCodeAlpha2 = "gb")
        AppControlState.setChanged(true)
        AppControlState.setReady(true)
        AppSessionState.setSessionReady(true)

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/style/st123/045-6162")).setPackage(app.packageName)
        intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        val activity = controller.get()
        assertEquals(MainActivityViewModel.Destination.Launch, activity.viewModel.stateFlow.value)
        val navigation = activity.viewModel.getCurrentScopeStorage().get<NavigationManager>()
        val screen = navigation.backStacks.value.getValue(navigation.currentTab.value).last()
        assertEquals("0456162", (screen as Screen.ProductDetailScreen).itemNumber)
    }
}
