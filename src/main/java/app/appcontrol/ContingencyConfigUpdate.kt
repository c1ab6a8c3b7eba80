/*
 * Refreshes the contingency store from flags in two steps. First it stores the serialized
 * contingency config read from a fixed key, falling back to ContingencyConfig.defaultConfig. Then
 * it stores the boolean at contingencyKey as the forced override.
 */
package app.appcontrol

import app.config.ContingencyConfig

internal suspend fun AppControl.contingencyConfigUpdate(contingencyKey: String) {
    val contingencyConfig = flagProvider.getSerializable(
        key = "app.configuration.contingency",
        serializer = ContingencyConfig.serializer(),
        default = ContingencyConfig.defaultConfig
    )
    // Set contingency config
    contingencyStore.setConfig(contingencyConfig)

    // Update forced override
    val isForceOverride = flagProvider.getBoolean(
        key = contingencyKey,
        defaultValue = false
    )
    contingencyStore.setForcedOverride(isForceOverride)
}
