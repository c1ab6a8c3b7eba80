/*
 * Thin extensions over ConnectivityManager and NetworkCapabilities. They look up the capabilities
 * of a network, test for one capability constant, and unregister a network callback, such as one
 * registered through registerDefaultNetworkCallbackSafe.
 */
package app.platform

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.getNetworkCapabilitiesCompat(network: Network?): NetworkCapabilities? =
    getNetworkCapabilities(network)

fun NetworkCapabilities.hasCapabilityCompat(capability: Int): Boolean =
    hasCapability(capability)

fun ConnectivityManager.unregisterNetworkCallbackCompat(networkCallback: ConnectivityManager.NetworkCallback) {
    unregisterNetworkCallback(networkCallback)
}
