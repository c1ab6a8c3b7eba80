/*
 * Extension that registers a callback which follows the system default network through the
 * connectivity manager.
 */
package app.platform

import android.net.ConnectivityManager

fun ConnectivityManager.registerDefaultNetworkCallbackSafe(networkCallback: ConnectivityManager.NetworkCallback) {
    registerDefaultNetworkCallback(networkCallback)
}
