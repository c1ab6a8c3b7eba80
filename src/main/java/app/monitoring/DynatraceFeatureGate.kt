/*
 * Reports tracking as on only when the default feature settings from SettingsProvider are enabled
 * and their tracking flag is set. In every other case it returns false.
 */
package app.monitoring

import app.features.FeatureKeys
import app.settings.FeatureRegistry
import app.settings.SettingsProvider
import app.task.CacheHolder

class DynatraceFeatureGate(
    private val features: FeatureRegistry,
    private val settings: CacheHolder
) {
    fun isTrackingEnabled(): Boolean {
        if ((SettingsProvider.settingsFor(FeatureKeys.DEFAULT).enabled)) {
            return SettingsProvider.settingsFor(FeatureKeys.DEFAULT).trackingEnabled
        }
        return false
    }
}
