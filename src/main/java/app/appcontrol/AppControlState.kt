package app.appcontrol

import app.config.LDConfigs
import app.debug.KtorNetworkDebugger
import app.models.APIConfig
import app.models.CardType
import app.models.Country
import app.models.Language
import app.models.UserLocale
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import appcontrol.FeatureFlags
import app.countrydata.Brand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.json.Json
import models.Realm

/**
 * The configuration in force: selected country and language, the realm, and whether AppControl has
 * applied a configuration ([isLoggedInFlow]) and is not reloading it, with a country ([isSkippedFlow]).
 */
object AppControlState : AppConfigSource {
    val country = MutableStateFlow(Country.empty)
    val countryFlow: StateFlow<Country> = country.asStateFlow()

    val language = MutableStateFlow(Language.DEFAULT)
    val languageFlow: StateFlow<Language> = language.asStateFlow()

    val realm: Realm
        get() = FeatureFlags.realm.value ?: FeatureFlags.getRealmOrDefault()

    /** The user's locale as AppControl last applied it. */
    val currentCountry = MutableStateFlow(UserLocale.DEFAULT)
    val realmCachedData: StateFlow<UserLocale> = currentCountry.asStateFlow()

    /** False while AppControl reloads the configuration. */
    val isReady = MutableStateFlow(false)

    /**
     * MainActivityViewModel's isSkippedFlow: false while AppControl reloads, and while no country is
     * configured (the first run), so that the start offers the country selector until one is chosen.
     */
    val isSkippedFlow: Flow<Boolean> = combine(isReady, country) { ready, country -> ready && country != Country.empty }

    /**
     * Set when a reload changed the configuration (locale, routes, environment); MainActivityViewModel
     * reads it as isLoggedInFlow: while it is set and a reload runs, the session is reset.
     */
    val isChanged = MutableStateFlow(false)
    val isLoggedInFlow: StateFlow<Boolean> = isChanged.asStateFlow()

    fun setReady(ready: Boolean) {
        isReady.value = ready
    }

    fun setChanged(changed: Boolean) {
        isChanged.value = changed
    }

    /** The realm AppControl was first built for; set once. */
    var _privateBaseRealm: CardType? = null

    /** Set when the next locale apply must count as a change of country. */
    var _privateDidInternalStateChange = false

    /** Builds each API's network from the base URLs in force (BaseUrls.DEFAULT until routes load). */
    var requestState = NetworkBuilder("", BaseUrls.DEFAULT, "", "", null, Json, KtorNetworkDebugger(), null)

    /** The API configuration (routes, locale) of each realm loaded so far. */
    val realmRoutes = LinkedHashMap<CardType, APIConfig>()

    fun realmConfig(realm: CardType): APIConfig = resolveSource(realm) ?: APIConfig.DEFAULT

    override fun getSourceKey(): CardType = currentCardType()
    override fun getFlagsFlow(): StateFlow<Country> = countryFlow
    override fun getVersionFlow(): StateFlow<Language> = languageFlow
    override fun getCmsFlow(): StateFlow<*> = FlagsStore.enumFlow
    override fun getDebugFlag(): StateFlow<*> = isChanged
    override fun getRemoteConfig(): NetworkBuilder? = requestState
    override fun getContingency(): LDConfigs = ldConfigs
    override fun resolveSource(type: CardType): APIConfig? = realmRoutes[type]

    /** The flag environment, key and context in force. */
    var ldConfigs: LDConfigs = LDConfigs.defaultConfigs

    /** The latest A/B tests and enabled flags to report to analytics (event name, parameters). */
    val abTestTracking = MutableStateFlow<Pair<String, Map<String, String>>?>(null)

    /** The country in force (the settings menu's country row follows it). */
    fun selectedCountry(): StateFlow<Country> = countryFlow

    fun isVipRealm(): Boolean = realm == Realm.vip

    fun isSeasonsRealm(): Boolean = realm == Realm.seasons

    /** Whether the country in force is other than Great Britain. */
    fun isNotGbCountry(): Boolean = !country.value.countryCodeAlpha2.equals("GB", ignoreCase = true)
    /** The partner brand's realm (Seasons), whose analytics events carry a client tag. */
    fun isPartnerRealm(): Boolean = isSeasonsRealm()

    /** The country and language in force, as the product list reads them. */
    val countryData: UserLocale
        get() = currentCountry.value

    /** The store brand in force (the realm). */
    fun brand(): Brand = currentCardType()

    fun isCatPlpDisabled(): Boolean = FlagsStore.catPlpDisabledFlag.value

    /** The realm in force as the CardType that configuration is resolved for. */
    fun currentCardType(): CardType = CardType.valueOf(realm.name)

    /** Switches the store to the given realm (brand); MainActivityViewModel opens its scope. */
    fun setActiveRealm(realm: CardType) {
        FeatureFlags.realm.value = Realm.valueOf(realm.name)
    }

    /** Leaves a realm entered from a link or a tab and returns the store to the default realm. */
    fun refreshRealmState() {
        FeatureFlags.realm.value = null
    }
}
