/*
 * Serves Peltedor settings from FeatureFlags lookups, with a fallback default for each flag. The
 * key comes from cached app-control state instead.
 */
package app.peltedor

import app.appcontrol.AppControlState
import app.evvoro.api.FeatureFlags

class PeltedorConfigImpl(private val configProvider: FeatureFlags) : PeltedorConfig {
    override suspend fun getPeltedorWidthAndHeight(): Int {
        return configProvider.getInt(defaultValue = 0, key = "app.configuration.storylywidthandheight")
    }

    override suspend fun isPeltedorEnabled(): Boolean {
        return configProvider.getBoolean(defaultValue = false, key = "app.peltedor.is-enabled")
    }

    override suspend fun getPeltedorId(): String {
        return configProvider.getString(defaultValue = "", key = "app.configuration.storylyid")
    }

    /**
     * Not suspending, unlike the other getters: it reads the language code currently held in
     * realmCachedData.
     */
    override fun getPeltedorKey(): String {
        return AppControlState.realmCachedData.value.languageCode
    }
}
