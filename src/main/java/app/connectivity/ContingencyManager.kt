/*
 * Decides which contingency configuration is published to RealmStateHolder by combining live
 * network connectivity with a forced-override switch. ConnectivityCallback writes networkState and
 * setForcedOverride writes forcedOverride. The combined flow, collected in the given scope,
 * publishes again whenever either flow changes. A forced override shows the config from setConfig,
 * lost connectivity shows a no-internet config, and otherwise the default config is published.
 */
package app.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.appcontrol.RealmStateHolder
import app.config.ContingencyConfig
import app.config.ContingencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import uk.co.welnevio.android.R

class ContingencyManager(
    application: Application,
    scope: CoroutineScope,
) : ContingencyControl {
    internal val connectivityManager: ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var config = ContingencyConfig.defaultConfig
    private val networkCallback: ConnectivityCallback = ConnectivityCallback(this)
    private val forcedOverride = MutableStateFlow(false)
    private val forcedOverrideFlow = forcedOverride.asStateFlow()

    /**
     * The starting value is true only if an active network exists and has both the internet and
     * validated capabilities; with no active network it is false.
     */
    private val connectionState =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let { capabilities ->
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } == true
    internal val networkState = MutableStateFlow(connectionState)
    private val networkStateFlow = networkState.asStateFlow()

    init {
        // Registration has to stay below the networkState declaration, because the callback writes
        // that flow as soon as events arrive.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        combine(networkStateFlow, forcedOverrideFlow) { networkConnected, forced ->
            val config = when {
                // setConfig does not emit anything, so a new config is published only when one of
                // the two flows next changes; setting the override to the value it already has
                // does not re-emit.
                forced -> this.config
                !networkConnected -> ContingencyConfig(
                    title = application.getString(R.string.contingency_no_internet_title),
                    description = application.getString(R.string.contingency_no_internet_description),
                    contingencyType = ContingencyType.NoInternet,
                )

                else -> ContingencyConfig.defaultConfig
            }
            RealmStateHolder.contingencyConfig.value = config
        }.launchIn(scope)
    }

    override fun setConfig(config: ContingencyConfig) {
        this.config = config
    }

    override fun setForcedOverride(enabled: Boolean) {
        forcedOverride.value = enabled
    }
}
