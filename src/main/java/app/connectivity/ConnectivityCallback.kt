/*
 * Feeds the owning ContingencyManager's networkState flow from default-network callbacks:
 * onAvailable can only raise it to true, onCapabilitiesChanged sets it either way, and onLost
 * always lowers it.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class ConnectivityCallback(private val manager: ContingencyManager) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // If no capabilities come back for the network, the state is left as it was.
        val capabilities = manager.connectivityManager.getNetworkCapabilities(network) ?: return
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            manager.networkState.value = true
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val isConnected =
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // A validated network on another transport, such as ethernet, counts as disconnected here,
        // although onAvailable would have reported it as connected.
        val hasConnectionType = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        manager.networkState.value = isConnected && hasConnectionType
    }

    override fun onLost(network: Network) {
        manager.networkState.value = false
    }
}
