/*
 * Runs a one-argument callback whose meaning depends on kind, and each kind needs its own target
 * and argument types. Kind 0 writes a string into a MutableState, and kind 1 installs a Ktor
 * plugin into the HttpClient passed as the argument. Kind 2 writes a boolean into q of a z1_2, and
 * any other kind pops a screen through a NavigationManager. A wrong type fails at the unchecked
 * cast.
 */
package app.launchdarkly.ui

import androidx.compose.runtime.MutableState
import navigation.tabs.Tab
import app.settings.AppSettings
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.Attributes
import navigation3.NavigationManager
import q2.z1_2

class MultiActionLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> (target as MutableState<String>).value = arg as String
            1 -> {
                val scope = arg as HttpClient
                val plugin = target as HttpClientPlugin<Any, Any>
                val installed = scope.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST) { Attributes(concurrent = true) }
                // Throws when the client config has no entry for this plugin's key.
                val config = scope.config.pluginConfigurations[plugin.key]!!
                val pluginData = plugin.prepare(config as Any.() -> Unit)
                plugin.install(pluginData, scope)
                installed.put(plugin.key, pluginData)
            }
            2 -> {
                (target as z1_2).q.value = arg as Boolean
            }
            else -> {
                val nav = target as NavigationManager
                val clearBackStack = arg as Boolean
                // When true, the pop is followed by navigation to Search in the VIP realm, or to
                // Home otherwise.
                if (clearBackStack) {
                    nav.popScreen()
                    nav.navigate(if (AppSettings.getVipRealm()) Tab.Search else Tab.Home, true)
                } else nav.popScreen()
            }
        }
        return
    }
}
