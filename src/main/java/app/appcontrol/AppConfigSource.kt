package app.appcontrol

import app.config.LDConfigs
import app.models.APIConfig
import app.models.CardType
import app.models.Country
import app.models.Language
import kotlinx.coroutines.flow.StateFlow
import app.network3.NetworkBuilder

interface AppConfigSource {
    fun getSourceKey(): CardType
    fun getFlagsFlow(): StateFlow<Country>
    fun getVersionFlow(): StateFlow<Language>
    fun getCmsFlow(): StateFlow<*>
    fun getDebugFlag(): StateFlow<*>
    fun getRemoteConfig(): NetworkBuilder?
    fun getContingency(): LDConfigs
    fun resolveSource(type: CardType): APIConfig?

    companion object {
        /** The brand (realm) the app shows now, which picks the app bar's logo and actions. */
        fun currentBrand(): app.countrydata.Brand = AppControlState.brand()


        /**
         * Default configuration resolver.
         * Resolves the configuration for the card type held by [AppControlState].
         */
        fun AppConfigSource.createDefaultConfig(): app.models.APIConfig? {
            // The card type is read on every call, not cached. Returns null whenever resolveSource
            // does.
            return resolveSource(
                (AppControlState.currentCardType())
            )
        }
    }
}
