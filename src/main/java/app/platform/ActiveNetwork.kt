/*
 * Extension that returns the connectivity manager's current default network, or null when none is
 * active.
 */
package app.platform

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.getActiveNetworkSafe(): Network? =
    getActiveNetwork()
