package app.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.RealmStateHolder
import app.config.ContingencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the contingency manager's network callback counts as online: a validated network with
 * internet over Wi-Fi or cellular; a validated network over another transport, or a lost network,
 * shows the no-internet screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectivityCallbackTest {

    private fun validated(transport: Int) = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(it).addTransportType(transport)
    }

    @Test
    fun onlyAValidatedWifiOrCellularNetworkCountsAsOnline() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val connectivity = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)!!
        ContingencyManager(ApplicationProvider.getApplicationContext(), scope)
        val callback = shadowOf(connectivity).networkCallbacks.single()
        val network = connectivity.activeNetwork!!
        fun shown() = RealmStateHolder.contingencyFlow.value.contingencyType

        callback.onCapabilitiesChanged(network, validated(NetworkCapabilities.TRANSPORT_CELLULAR))
        assertEquals(ContingencyType.None, shown())
        callback.onCapabilitiesChanged(network, validated(NetworkCapabilities.TRANSPORT_ETHERNET))
        assertEquals(ContingencyType.NoInternet, shown())
        callback.onCapabilitiesChanged(network, validated(NetworkCapabilities.TRANSPORT_WIFI))
        assertEquals(ContingencyType.None, shown())
        callback.onLost(network)
        assertEquals(ContingencyType.NoInternet, shown())
        scope.cancel()
    }
}
