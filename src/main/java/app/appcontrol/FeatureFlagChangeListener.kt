package app.appcontrol

import com.launchdarkly.sdk.android.LDAllFlagsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Follows LaunchDarkly's flag changes: each changed key that backs a configuration value read at
 * start (AppControl.loadAppConfigValues, loadContingencyConfig, the CMS content config) is read
 * again into its state.
 */
class FeatureFlagChangeListener(
    private val scope: CoroutineScope,
    private val appControl: AppControl,
) : LDAllFlagsListener {
    /** One contingency update at a time, so an update that read the flags earlier cannot write after a later one. */
    private val contingencyUpdate = Mutex()

    override fun onChange(flagKeys: List<String>) {
        flagKeys.forEach { key ->
            scope.launch {
                when (key) {
                    "app.configuration.videocachesize" -> appControl.configInt50Sync(key)
                    "app.configuration.masidpollinginterval" -> appControl.configInt10Sync(key)
                    "app.configuration.meganavpollinginterval" -> appControl.configInt9Sync(key)
                    "app.configuration.vipeventlookupcacheexpiryinminutes" -> appControl.configInt5Sync(key)
                    "app.saleeventservice.is-enabled" -> appControl.configBoolSync(key)
                    "app.seasonsstoreinstore.is-enabled" -> FlagListenerSevenJob(appControl, key).run()
                    "app.nextukcloudsaleclearance.is-enabled" -> FlagListenerNineJob(appControl, key).run()
                    "app.contingency.is-enabled", "app.configuration.contingency" ->
                        contingencyUpdate.withLock { appControl.contingencyConfigUpdate("app.contingency.is-enabled") }
                    in CMS_KEYS -> FlagListenerEightJob(appControl).run()
                }
            }
        }
    }

    private companion object {
        val CMS_KEYS = setOf(
            "app.cms-provider-contentstack.is-enabled",
            "app.cms-provider-contentstack-poc.is-enabled",
            "app.configuration.contentstack-poc-pageids",
            "cms.headless-content.url",
            "cms.traditional-content.url",
            "cms.edge-aggregator.url",
        )
    }
}
