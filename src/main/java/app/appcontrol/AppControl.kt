/*
 * Acts as the app's control point for remote configuration: it drives the LaunchDarkly client, the
 * user's country and language, API route overrides and several persisted developer overrides, and
 * publishes the results into the shared AppControlState and FlagsStore objects. Most
 * state-changing entry points (setLaunchDarklyEnvironment, setPersona, handleLaunchArguments and,
 * when the locale differs, setUserLocale) first mark the state not ready. They then call
 * reloadEnvironment and finally mark the state changed and ready. reloadEnvironment reinitialises
 * LaunchDarkly through configureLaunchDarkly, rebuilds the route table through loadRoutes and
 * fetchApiRouteOverrides, and replaces the RequestState used for networking. Overrides live in
 * SharedPrefsStore instances so they survive restarts, and every flag read is delegated to
 * FeatureFlagProvider.
 */
package app.appcontrol

import android.app.Application
import app.evvoro.api.AppControlService
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.evvoro.api.ItemStore
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.config.ImageThumbType
import app.config.AppLaunchConfig
import app.config.CmsContentConfig
import app.config.ContingencyConfig
import app.config.DeviceContext
import app.config.Environment
import app.config.FeatureFlag
import app.config.ImageUrlProvider
import app.config.LDConfigs
import app.config.MoneyFormatter
import app.config.UserCredential
import app.config2.AppBuildConfig
import app.connectivity.ContingencyManager
import app.connectivity.FeatureFlagProvider
import app.connectivity.FeatureFlagStore
import consent.DeviceInfo as ConsentManager
import app.countrydata.CountryDataRepository
import app.countrydata.RoutesDataRepository
import app.countrydata.UserLocaleStore
import useragent.UserAgents as AppIdentity
import app.logging.AppLogger
import app.models.APIConfig
import app.models.CardType as ApiRealm
import app.models.UserLocale
import app.network3.NetworkBuilder as RequestState
import app.network4.ApiType
import flags.FlagSource as Connectivity
import app.platform.SensorDataProvider
import app.prefs.SharedPrefsStore
import app.story.mapper.StoryMapper
import app.models.languageFor
import app.debug.NetworkDebugger
import app.url.AppUrl
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LaunchDarklyException
import crypto.AesGcmCipher
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Coordinates feature flags, LaunchDarkly setup, user locale and API route configuration
 */
class AppControl(
    private val application: Application,
    private val settings: AppBuildConfig,
    private val json: Json,
    private val featureFlagStore: FeatureFlagStore,
    private val requestFactory: NetworkDebugger,
    private val sessionTracker: ConsentManager
) : AppControlService, FeatureFlags, ItemStore<FeatureFlag>, PathBuilder, ContentService, NumberFormatter {

    /**
     * Written only by configureLaunchDarkly, true when the last LDClient.init produced an
     * initialized client; it decides whether the old client is detached and closed before the next
     * init.
     */
    var clientReady = false

    /**
     * This realm goes to both repositories, into the LaunchDarkly context key and attributes, and
     * is the key into currentState.realmRoutes.
     */
    private val realm: ApiRealm = ApiRealm.valueOf("next")

    /**
     * Every flag read in this class, public or private, goes through this provider, which is also
     * handed to imageUrls when LaunchDarkly becomes ready.
     */
    internal val flagProvider = FeatureFlagProvider(json, featureFlagStore)
    private val imageUrls = ImageUrlProvider()
    /**
     * Built over the shared AppControlState; formatRange and formatValue forward to it unchanged.
     */
    private val numberFormatter: NumberFormatter = MoneyFormatter(AppControlState)

    /**
     * Receives the contingency config and forced-override flag from loadContingencyConfig after
     * each successful LaunchDarkly init.
     */
    internal val contingencyStore = ContingencyManager(application, CoroutineScope(Dispatchers.IO))
    /**
     * Credentials have their own preferences store; clearUserCredentials wipes that whole store,
     * not only the USER_CREDENTIALS entry.
     */
    private val userCredentialStore = SharedPrefsStore(
        application,
        USER_CREDENTIALS_STORE,
        UserCredential.serializer(),
        AesGcmCipher("".chunked(2).map { it.toInt(16).toByte() }.toByteArray())
    )

    /**
     * Holds a single Boolean under COUNTRY_DATA_SOURCE; a missing entry means country data is
     * fetched rather than loaded locally.
     */
    private val countryStore =
        SharedPrefsStore(application, COUNTRY_DATA_SOURCE_STORE, Boolean.serializer())

    /**
     * AppControlState is a shared object, so every AppControl instance reads and writes the same
     * state; getConfig hands it out directly.
     */
    private val currentState = AppControlState

    override fun getConfig(): AppControlState = currentState

    /**
     * FlagsStore is a shared object filled by loadAppConfigValues; appConfigValues exposes that
     * same instance publicly.
     */
    private val configValues = FlagsStore
    val appConfigValues = configValues

    /**
     * The network is created once, from the requestState present when this field initialises,
     * which happens before init launches initializeRealm.
     */
    private val countryConfigLoader = CountryDataRepository(
        application,
        currentState.requestState.createNetwork(ApiType.CountryDataCDN),
        sessionTracker,
        realm,
        settings
    )

    /**
     * Provides route configs and named route groups, such as the LaunchDarkly mobile keys stored
     * under LAUNCHDARKLY_KEY.
     */
    private val routesConfigLoader = RoutesDataRepository(
        application,
        currentState.requestState.createNetwork(ApiType.RoutesDataCDN),
        realm,
        sessionTracker
    )

    /**
     * Its userLocale is read by init and by every reload path; setUserLocale writes new locales
     * through its localeStore.
     */
    private val localeProvider = UserLocaleStore(application)

    /**
     * Stores a list of single-entry ApiOverrides, one per route; getClassicApiOverride and
     * fetchApiRouteOverrides read it back.
     */
    private val apiOverrideStore =
        SharedPrefsStore(application, API_OVERRIDES, ListSerializer(ApiOverrides.serializer()))
    /**
     * Holds the LaunchDarkly environment name that reloadEnvironment uses; when absent, Production
     * is used.
     */
    private val environmentOverrideStore =
        SharedPrefsStore(application, LD_ENVIRONMENT_OVERRIDE, String.serializer())
    /**
     * An empty persona is never stored; setPersona removes the entry instead, and
     * getPersonaOverride maps absence back to an empty string.
     */
    private val personaOverrideStore =
        SharedPrefsStore(application, PERSONA_OVERRIDE, String.serializer())

    /**
     * Registered on each newly initialized client and unregistered from the old client before it
     * is closed.
     */
    private val ldListener: FeatureFlagChangeListener

    init {
        // One IO scope per instance; it runs initializeRealm and is handed to the flag change
        // listener.
        val scope = CoroutineScope(Dispatchers.IO)
        // The locale chosen on an earlier run is the one the first refresh applies.
        currentState.currentCountry.value = localeProvider.userLocale

        // Set base realm once
        if (currentState._privateBaseRealm == null) {
            // Because the state is shared, only the first AppControl sets the base realm; later
            // instances keep it and log both values.
            currentState._privateBaseRealm = realm
        } else {
            val currentBaseRealm = currentState._privateBaseRealm
            AppLogger.tag("AppControlMonitor")
            AppLogger.warn("Base realm already initialized. Current: $currentBaseRealm, Attempted: $realm")
        }

        // Runs asynchronously, so the constructor returns before routes and requestState are
        // rebuilt from the cached locale.
        scope.launch {
            initializeRealm(realm)
        }

        // Assigned last so the listener wraps a fully constructed scope and this instance.
        ldListener = FeatureFlagChangeListener(scope, this)
    }

    /**
     * The environment is persisted first because reloadEnvironment reads it back from
     * environmentOverrideStore rather than taking it as an argument.
     */
    override suspend fun setLaunchDarklyEnvironment(environment: Environment) {
        currentState.setReady(false)
        val userLocale = localeProvider.userLocale
        environmentOverrideStore.put(environment.rawValue, LD_ENVIRONMENT_OVERRIDE)
        reloadEnvironment(userLocale, getClassicApiOverride(), getPersonaOverride())
        currentState.setChanged(true)
        currentState.setReady(true)
    }

    override suspend fun getApiUrl(apiType: ApiType) =
        routesConfigLoader.getApiUrl(apiType)

    /**
     * Setting the flag first makes it stay true through setUserLocale, whatever the locale
     * comparison gives; stored credentials are dropped afterwards.
     */
    override suspend fun resetState() {
        currentState._privateDidInternalStateChange = true
        setUserLocale(currentState.realmCachedData.value)
        clearUserCredentials()
    }

    /**
     * Marks not ready, works out the internal-change flag, persists and reloads for a new locale,
     * then loads country and language data and publishes them before marking ready.
     */
    override suspend fun setUserLocale(userLocale: UserLocale) {
        currentState.setReady(false)
        val didInternalStateChange = currentState._privateDidInternalStateChange
        if (didInternalStateChange) currentState._privateDidInternalStateChange = false
        // The flag ends true if it was already true, or if a non-default locale is cached and its
        // country code differs; e.g. cached GB and requested FR gives true, while cached DEFAULT
        // keeps the previous value.
        currentState._privateDidInternalStateChange = didInternalStateChange ||
            (currentState.realmCachedData.value != UserLocale.DEFAULT &&
                currentState.realmCachedData.value.countryCode != userLocale.countryCode)

        if (userLocale != currentState.realmCachedData) {
            // Persisted before the reload so later startups and reloads start from this locale.
            localeProvider.localeStore.put(userLocale, USER_LOCALE)

            reloadEnvironment(userLocale, getClassicApiOverride(), getPersonaOverride())
        }

        // Country data is requested on every call, even when no reload ran, so refresh always
        // republishes country and language.
        val countryData = countryConfigLoader.getCountry(userLocale.countryCode)
        currentState.currentCountry.value = userLocale
        currentState.country.value = countryData

        // The language is taken from the country just loaded, so currentState.language always
        // belongs to currentState.country.
        val currentLanguageData = countryData.languageFor(userLocale.languageCode)
        currentState.language.value = currentLanguageData

        currentState.setChanged(true)
        currentState.setReady(true)
    }

    @Throws(LaunchDarklyException::class)
    override fun getItems(): List<FeatureFlag> =
        featureFlagStore.getItems()

    override fun addItem(featureFlag: FeatureFlag) {
        featureFlagStore.addItem(featureFlag)
    }

    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        flagProvider.getBoolean(key, defaultValue)

    /**
     * A missing entry counts as false, so by default country data comes from fetchCountries.
     */
    override fun isLocalCountrySource(): Boolean {
        return countryStore.get(COUNTRY_DATA_SOURCE) ?: false
    }

    /**
     * Disabling removes the key instead of storing false; either way isLocalCountrySource then
     * returns false.
     */
    override fun setLocalCountrySource(enabled: Boolean) {
        if (enabled) countryStore.put(true, COUNTRY_DATA_SOURCE)
        else countryStore.remove(COUNTRY_DATA_SOURCE)

        currentState.setChanged(false)
    }

    /**
     * Chosen on each call from the persisted switch: loadLocalCountries when it is on,
     * fetchCountries otherwise.
     */
    override suspend fun getCountryData() = when (isLocalCountrySource()) {
        true -> countryConfigLoader.loadLocalCountries()
        else -> countryConfigLoader.fetchCountries()
    }

    override fun buildUrl(imageUrlType: ImageThumbType, itemId: String): String =
        imageUrls.getItemImageUrl(imageUrlType, itemId)

    override fun buildPath(imageUrlType: ImageThumbType, vararg availableHeights: String): String =
        imageUrls.getImageUrl(imageUrlType, *availableHeights)

    override suspend fun setApiOverrides(map: LinkedHashMap<ApiType, AppUrl>) {
        // Each map entry becomes its own ApiOverrides record and the stored list is replaced as a
        // whole, in the map's insertion order.
        apiOverrideStore.put(map.map { ApiOverrides(mapOf(it.key to it.value.toString())) }, API_OVERRIDES)

        // Trigger a state refresh
        currentState._privateDidInternalStateChange = true

        // Refreshes with the cached locale; because the flag was just set, the refresh counts as
        // an internal change.
        setUserLocale(currentState.realmCachedData.value)
    }

    override fun clearUserCredentials() = userCredentialStore.clear()

    override fun saveUserCredential(userCredential: UserCredential) =
        userCredentialStore.put(userCredential, USER_CREDENTIALS)

    /**
     * Falls back to UserCredential.EMPTY when nothing is stored, so callers never receive null.
     */
    override fun getUserCredential(): UserCredential =
        userCredentialStore.get(USER_CREDENTIALS) ?: UserCredential.EMPTY

    override suspend fun readDouble(): Double =
        flagProvider.readDouble()

    override fun formatRange(first: Double, second: Double): String =
        numberFormatter.formatRange(first, second)

    override fun formatValue(amount: Number): String =
        numberFormatter.formatValue(amount)

    override suspend fun <T> getSerializable(key: String, serializer: KSerializer<T>, defaultValue: T): T =
        flagProvider.getSerializable(key, serializer, defaultValue)

    /**
     * Only non-release builds can get the header, and both flag strings must be non-empty; e.g. a
     * header name with an empty value gives null, meaning no extra header.
     */
    override suspend fun getInternalAccessHeaders(): Map<String, String>? {
        if (!settings.isReleaseBuild) {
            val environmentValueKey = "environments.internal-access.headervalue"
            val environmentHeaderKey = "environments.internal-access.header"

            val headerKey = flagProvider.getString(environmentHeaderKey, "")
            val headerValue = flagProvider.getString(environmentValueKey, "")

            if (headerKey.isNotEmpty() && headerValue.isNotEmpty()) {
                return mapOf(headerKey to headerValue)
            }
            return null
        }
        return null
    }

    override suspend fun getString(key: String, defaultValue: String): String =
        flagProvider.getString(key, defaultValue)

    /**
     * Unlike the other setters, the persona goes straight to reloadEnvironment and is persisted
     * only afterwards, so the reload does not depend on the store.
     */
    override suspend fun setPersona(persona: String) {
        currentState.setReady(false)
        reloadEnvironment(localeProvider.userLocale, getClassicApiOverride(), persona)
        if (persona.isNotEmpty()) {
            personaOverrideStore.put(persona, PERSONA_OVERRIDE)
        } else {
            personaOverrideStore.remove(PERSONA_OVERRIDE)
        }
        currentState.setChanged(true)
        currentState.setReady(true)
    }

    /**
     * Default comes first and key second, matching flagProvider.getInt.
     */
    override suspend fun getInt(defaultValue: Int, key: String): Int =
        flagProvider.getInt(defaultValue, key)

    /**
     * Parses a comma-separated key=value string, stores each recognised override, then reloads
     * once; null returns before the state is touched, while an empty string still triggers a full
     * reload.
     */
    override suspend fun handleLaunchArguments(launchArguments: String?) {
        AppLogger.tag("AppControl")
        AppLogger.debug("launchArguments: $launchArguments")

        if (launchArguments == null) return

        currentState.setReady(false)

        // Parse launch arguments
        var launchDarklyEnvironment = ""
        var persona = ""
        var featureOverrides = listOf<FeatureFlag>()
        val apiRouteOverrides = LinkedHashMap<ApiType, AppUrl>()

        // Splits only at commas followed by a later '=' with no comma in between, so values may
        // contain commas; e.g. "persona=a,features=enable:x,y" yields "persona=a" and
        // "features=enable:x,y".
        launchArguments.split(Regex(",(?=[^,]*=)"))
            .filter { it.isNotBlank() }
            .forEach { arg ->
                val parts = arg.split("=", limit = 2)
                // Fragments without '=' are dropped; limit 2 keeps any further '=' inside the
                // value.
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()

                    // Keys match case-insensitively; values keep their original case.
                    when (key.lowercase(Locale.ROOT)) {
                        "ldenvironment" -> launchDarklyEnvironment = value
                        "epmenvironment" -> apiRouteOverrides[ApiType.ModernAPI] = AppUrl(
                            value
                        )

                        "environment" ->  apiRouteOverrides[ApiType.ClassicAPI] = AppUrl(value)

                        "persona" -> persona = value
                        "features" -> {
                            val enabled = mutableListOf<FeatureFlag>()
                            // Same idea with ':', so "enable:a,b,disable:c" splits into
                            // "enable:a,b" and "disable:c".
                            value.split(Regex(",(?=[^,]*:)"))
                                .filter { it.isNotBlank() }
                                .forEach { feature ->
                                    val featureParts = feature.split(":", limit = 2)
                                    if (featureParts.size == 2) {
                                        // Only "enable" or "enabled", in any case, turns flags on;
                                        // any other mode word, such as "disable", gives false.
                                        val enable =
                                            featureParts[0].trim().lowercase(Locale.ROOT) == "enable" ||
                                                    featureParts[0].trim().lowercase(Locale.ROOT) == "enabled"
                                        // Each name becomes a lower-cased key, e.g. "Foo" gives
                                        // "app.foo.is-enabled".
                                        featureParts[1].trim()
                                            .split(",")
                                            .filter { it.isNotBlank() }
                                            .forEach { featureName ->
                                                enabled += FeatureFlag(
                                                    "app.${featureName.lowercase(Locale.ROOT)}.is-enabled",
                                                    enable,
                                                    false,
                                                    Connectivity.LaunchDarkly
                                                )
                                            }
                                    }
                                }
                            // A later features argument replaces, rather than merges with, the
                            // flags from an earlier one.
                            featureOverrides = enabled
                        }
                        else -> {
                            // Any other key that matches an API type overrides that route
                            ApiType.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }
                                ?.let {
                                    // Matched against ApiType.key ignoring case; keys matching no
                                    // type are ignored.
                                    apiRouteOverrides[it] = AppUrl(value)
                                }
                        }
                    }
                }
            }

        // The ldenvironment value is read back below as launchDarklyApiKey.
        val args = AppLaunchConfig(apiRouteOverrides, launchDarklyEnvironment, featureOverrides, persona)

        // Parsed routes replace the stored override list; when none were parsed, the previously
        // stored overrides remain.
        apiRouteOverrides.forEach { route ->
            AppLogger.tag("AppControl")
            AppLogger.debug("apiRouteOverrides: ${route.key} -> ${route.value}")

            apiOverrideStore.put(
                args.apiRouteOverrides.map { ApiOverrides(mapOf(it.key to it.value.toString())) },
                API_OVERRIDES
            )
        }

        // Set environment override if provided
        if (args.launchDarklyApiKey.isNotBlank()) {
            // Get current LaunchDarkly configs
            val currentConfigs = routesConfigLoader.findRoutesGroup(LAUNCHDARKLY_KEY)

            // The argument is matched against route values, and the matching route's title is what
            // gets stored, because configureLaunchDarkly selects the route by title; no match
            // leaves the stored environment unchanged.
            currentConfigs.apiRoutes.firstOrNull { it.value == args.launchDarklyApiKey }
                ?.title
                ?.let {
                    AppLogger.tag("AppControl")
                    AppLogger.debug("launchDarklyApiKey: $it")
                    environmentOverrideStore.put(it, LD_ENVIRONMENT_OVERRIDE)
                }
        }

        // Set feature flag overrides
        args.overriddenFeatureFlags.forEach {
            AppLogger.tag("AppControl")
            AppLogger.debug("overriddenFeatureFlags: ${it}")

            // Flags are upserted one by one, so flags not named in the arguments keep their stored
            // state.
            featureFlagStore.upsertFlag(it, true)
        }

        // A blank persona leaves any stored persona in place; launch arguments cannot clear it.
        if (args.persona.isNotBlank()) {
            AppLogger.tag("AppControl")
            AppLogger.debug("personaOverride: ${args.persona}")
            personaOverrideStore.put(args.persona, PERSONA_OVERRIDE)
        }

        // Process everything
        reloadEnvironment(localeProvider.userLocale, getClassicApiOverride(), getPersonaOverride())
        currentState.setChanged(true)
        currentState.setReady(true)
    }

    /**
     * Re-applies the cached locale, which reloads country and language data and republishes state.
     */
    override suspend fun refresh() {
        setUserLocale(currentState.realmCachedData.value)
    }

    /**
     * Startup path that builds the first route table and RequestState from the cached locale and
     * stored overrides; it does not call configureLaunchDarkly.
     */
    private suspend fun initializeRealm(realm: ApiRealm) {
        val userLocale = currentState.realmCachedData.value
        val overrides = fetchApiRouteOverrides()
        currentState.realmRoutes[realm] = loadRoutes(userLocale, overrides, realm)

        // Base URLs are read after realmRoutes is updated, so realmConfig sees the routes just
        // built.
        val baseUrls = currentState.realmConfig(realm).baseUrls
        val persona = getPersonaOverride()
        val languageCode = currentState.realmCachedData.value.languageCode
        val headers = getInternalAccessHeaders()
        // Built the same way as in reloadEnvironment; the sensor-data header value is captured
        // once, at construction time.
        currentState.requestState = RequestState(
            AppIdentity.create(settings),
            baseUrls,
            persona,
            languageCode,
            headers,
            json,
            requestFactory,
            "X-acf-sensor-data" to SensorDataProvider.sensorData()
        )
    }

    /**
     * Each field passes the matching CmsContentConfig.DEFAULT value to the provider as its
     * default, so the result is always a complete config.
     */
    internal suspend fun loadCmsConfig(): CmsContentConfig {
        val useContentStack = flagProvider.getBoolean(
            "app.cms-provider-contentstack.is-enabled", CmsContentConfig.DEFAULT.isEnabled
        )

        val usePageContentStack =
            flagProvider.getBoolean(
                "app.cms-provider-contentstack-poc.is-enabled", CmsContentConfig.DEFAULT.isPoCEnabled
            )

        val contentstackPocPageIds =
            flagProvider.getSerializable(
                "app.configuration.contentstack-poc-pageids",
                ListSerializer(String.serializer()),
                CmsContentConfig.DEFAULT.pageIDsForPoC
            )

        val headlessContentUrl =
            flagProvider.getString(
                "cms.headless-content.url", CmsContentConfig.DEFAULT.headlessContentURL
            )

        val traditionalContentUrl =
            flagProvider.getString(
                "cms.traditional-content.url",
                CmsContentConfig.DEFAULT.traditionalContentURL
            )

        val edgeAggregatorUrl =
            flagProvider.getString(
                "cms.edge-aggregator.url", CmsContentConfig.DEFAULT.edgeAggregatorURL
            )

        return CmsContentConfig(
            useContentStack,
            usePageContentStack,
            contentstackPocPageIds,
            headlessContentUrl,
            traditionalContentUrl,
            edgeAggregatorUrl
        )
    }

    private suspend fun loadRoutes(
        userLocale: UserLocale,
        overrides: Map<ApiType, AppUrl>,
        realm: ApiRealm
    ): APIConfig {
        val country = countryConfigLoader.getCountry(userLocale.countryCode)
        val language = country.languageFor(userLocale.languageCode)
        // The taxonomy flag is read on every build, so a changed value is applied on the next
        // reload.
        val taxonomyEnabled = flagProvider.getBoolean("plp.taxonomy.is-enabled", false)
        return routesConfigLoader.buildRouteConfig(country, language, realm, overrides, taxonomyEnabled)
    }

    /**
     * Copies flag values into FlagsStore fields; each literal is the default passed to the
     * provider, e.g. 50 for the video cache size.
     */
    private suspend fun loadAppConfigValues() {
        // Video cache size
        configValues.int0State.value =
            flagProvider.getInt(50, "app.configuration.videocachesize")

        // MASID polling interval
        configValues.int10State.value =
            flagProvider.getInt(10, "app.configuration.masidpollinginterval")

        // Zenmebex polling interval
        configValues.int9State.value =
            flagProvider.getInt(9, "app.configuration.meganavpollinginterval")

        // VIP event lookup cache expiry
        configValues.int5State.value =
            flagProvider.getInt(5, "app.configuration.vipeventlookupcacheexpiryinminutes")

        // Sale event service
        configValues.boolState1.value =
            flagProvider.getBoolean("app.saleeventservice.is-enabled", false)

        // Seasonal Store-in-Store
        configValues.boolState2.value =
            flagProvider.getBoolean("app.seasonsstoreinstore.is-enabled", false)

        // Cloud sale clearance
        configValues.boolState3.value =
            flagProvider.getBoolean("app.nextukcloudsaleclearance.is-enabled", false)

        // The CMS config is stored in enumState, so observers of that field receive a
        // CmsContentConfig.
        configValues.enumState.value = loadCmsConfig()

        // Promotions platform
        FlagStateHolder.enabledState.value =
            flagProvider.getBoolean("global.promotions-platform.is-enabled", false)
    }

    /**
     * When disabled, resets to defaultConfig and clears the forced override; when enabled, reads
     * the serialized config (default if absent) and forces it on.
     */
    private suspend fun loadContingencyConfig() {
        val contingencyEnabled = flagProvider.getBoolean("app.contingency.is-enabled", false)

        if (!contingencyEnabled) {
            contingencyStore.setConfig(ContingencyConfig.defaultConfig)
            contingencyStore.setForcedOverride(false)
        } else {
            val value =
                flagProvider.getSerializable(
                    "app.configuration.contingency",
                    ContingencyConfig.serializer(),
                    ContingencyConfig.defaultConfig
                )

            contingencyStore.setConfig(value)
            contingencyStore.setForcedOverride(true)
        }
    }

    private fun getPersonaOverride(): String = personaOverrideStore.get(PERSONA_OVERRIDE) ?: ""

    /**
     * Returns the first stored ClassicAPI route, or an empty string; the result becomes the
     * classicAPIRoute context attribute.
     */
    private fun getClassicApiOverride() : String {
        val value = apiOverrideStore.get(API_OVERRIDES)
            ?.firstOrNull { it.routes.containsKey(ApiType.ClassicAPI) }
            ?.routes
            ?.get(ApiType.ClassicAPI)

        return value ?: ""
    }

    /**
     * Returns Production with an empty key and no attributes when setup cannot finish: no
     * LaunchDarkly routes, no matching language, or a client that did not initialize.
     */
    private suspend fun configureLaunchDarkly(
        environment: Environment,
        userLocale: UserLocale,
        classicApiRoute: String,
        persona: String,
        deviceContext: DeviceContext,
    ): LDConfigs {

        // Ensure LD is closed before configuring
        val existingClient = launchDarklyClientOrNull()
        // The old client is detached and closed only if the previous init succeeded.
        if (clientReady) {
            existingClient?.unregisterAllFlagsListener(ldListener)
            existingClient?.close()
        }

        val ldMap = routesConfigLoader.findRoutesGroup(LAUNCHDARKLY_KEY)
        if (ldMap.apiRoutes.isEmpty()) return LDConfigs(
            Environment.Production, "", emptyMap()
        )
        // first throws NoSuchElementException when no route title equals environment.rawValue.
        val ldConfig = ldMap.apiRoutes.first { it.title == environment.rawValue }
        val countryInfo = countryConfigLoader.getCountry(userLocale.countryCode)
        // Compares the locale's language code with the country's language tags ignoring case, so
        // "EN" matches "en".
        val ldLocaleInfo = countryInfo.languages.firstOrNull {
            it.languageTag.equals(other = userLocale.languageCode, ignoreCase = true)
        } ?: return LDConfigs(
            Environment.Production,
            "",
            emptyMap()
        )
        // Context key joins the lower-cased realm with the country's alpha-2 code as stored, e.g.
        // apps-<realm>-GB.
        val builder = LDContext.builder(
            ContextKind.DEFAULT,
            "apps-${realm.toString().lowercase(Locale.ROOT)}-${countryInfo.countryCodeAlpha2}"
        )

        builder.set("clientType", LDValue.of("apps"))
        builder.set("realm", LDValue.of(realm.toString().lowercase(Locale.ROOT)))
        builder.set("territory", LDValue.of(countryInfo.region))
        // Keeps only the text before the first '-', so "1.2-x" would become "1.2".
        builder.set("version", LDValue.of("4.0.28".split("-").firstOrNull() ?: "4.0.0"))
        builder.set("platform", LDValue.of("android"))
        builder.set("language", LDValue.of(ldLocaleInfo.languageTag))
        builder.set("osVersion", LDValue.of(""))
        builder.set("idiom", LDValue.of(""))
        builder.set("model", LDValue.of(""))
        builder.set("classicAPIRoute", LDValue.of(classicApiRoute))
        builder.set("Environment", LDValue.of(classicApiRoute))
        builder.set("persona", LDValue.of(persona))

        val context = builder.build()

        val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Disabled)
            .mobileKey(ldConfig.value)
            .build()
        // init waits up to 5 seconds; the client is then looked up again instead of using init's
        // return value.
        LDClient.init(application, config, context, 5)

        val client = launchDarklyClientOrNull()
        // Ready needs both a client and isInitialized; a timeout leaves clientReady false, so the
        // next call skips closing this client.
        val isLDReady: Boolean = client != null && client.isInitialized

        clientReady = isLDReady

        if (!isLDReady) return LDConfigs(Environment.Production, "", emptyMap())

        // Contingency and app config are loaded only after a successful init, and before the
        // listener is registered.
        loadContingencyConfig()
        loadAppConfigValues()

        launchDarklyClientOrNull()?.registerAllFlagsListener(ldListener)

        // Image URL configuration is reloaded from flags each time LaunchDarkly becomes ready.
        imageUrls.loadConfiguration(flagProvider)

        // The key comes first, then the listed names in order; names with no string value are
        // skipped, and classicAPIRoute is set on the context but not copied here.
        val attributes = LinkedHashMap<String, String>()
        attributes["key"] = context.key
        for (name in listOf(
            "clientType", "realm", "territory", "language", "version", "platform",
            "idiom", "osVersion", "model", "Environment", "persona"
        )) {
            val value = context.getValue(name)
            if (value != null) {
                val stringValue = value.stringValue()
                if (stringValue != null) {
                    attributes[name] = stringValue
                }
            }
        }

        // The mobile key may be null, in which case an empty string is reported.
        return LDConfigs(environment, ldConfig.value ?: "", attributes)
    }

    /**
     * Reconfigures LaunchDarkly and rebuilds the request state for the given locale
     */
    private suspend fun reloadEnvironment(
        userLocale: UserLocale,
        classicApiRoute: String,
        persona: String
    ) {
        // A missing override selects Production; a stored value is turned back into an Environment
        // by name.
        val environment: Environment =
            environmentOverrideStore.get(LD_ENVIRONMENT_OVERRIDE)?.let { Environment.valueOf(it) }
                ?: Environment.Production

        // LaunchDarkly is set up before routes are rebuilt, so addFlagRouteOverrides and
        // getInternalAccessHeaders read flags after the new client is configured.
        currentState.ldConfigs =
            configureLaunchDarkly(environment, userLocale, classicApiRoute, persona, DeviceContext.EMPTY)

        val realmRoutes = currentState.realmRoutes
        val overrides = fetchApiRouteOverrides()
        realmRoutes[realm] = loadRoutes(userLocale, overrides, realm)

        // Recreates requests state for network management
        val baseUrls = currentState.realmConfig(realm).baseUrls
        val languageCode = userLocale.languageCode
        val headers = getInternalAccessHeaders()
        // persona is the argument, so setPersona's value is applied even before it is stored.
        currentState.requestState = RequestState(
            AppIdentity.create(settings),
            baseUrls,
            persona,
            languageCode,
            headers,
            json,
            requestFactory,
            "X-acf-sensor-data" to SensorDataProvider.sensorData()
        )
    }

    /**
     * Stored overrides are copied first, a later entry for the same ApiType replacing an earlier
     * one; flag routes then fill only the types still missing.
     */
    private suspend fun fetchApiRouteOverrides(): LinkedHashMap<ApiType, AppUrl> {
        val overrides = LinkedHashMap<ApiType, AppUrl>()

        apiOverrideStore.get(API_OVERRIDES)?.forEach {
            it.routes.forEach { routes -> overrides.set(routes.key, AppUrl(routes.value)) }
        }
        addFlagRouteOverrides(overrides)
        return overrides
    }

    private suspend fun addFlagRouteOverrides(
        routes: LinkedHashMap<ApiType, AppUrl>
    ): LinkedHashMap<ApiType, AppUrl> {
        // CmsApi: Add if missing
        if (!routes.containsKey(ApiType.CmsAPI)) {
            // The CMS route is added from the flag only when no override exists and the flag value
            // is non-blank.
            val cmsDomain = flagProvider.getString("coremedia.domain.url", "")
            if (cmsDomain.isNotBlank() && cmsDomain != "") routes[ApiType.CmsAPI] = AppUrl(cmsDomain)
        }

        // WelraZoApi: Add if missing
        if (!routes.containsKey(ApiType.WelraZo)) {
            // Both sale event service routes follow the same rule: added only when missing and the
            // flag string is non-blank.
            val orderServiceBaseUrl = flagProvider.getString("app.saleeventservice.orderservicebaseurl", "")
            if (orderServiceBaseUrl.isNotBlank()) {
                routes[ApiType.WelraZo] = AppUrl(orderServiceBaseUrl)
            }
        }

        // WelraZoAdminApi: Add if missing
        if (!routes.containsKey(ApiType.WelraZoAdmin)) {
            val adminServiceBaseUrl = flagProvider.getString("app.saleeventservice.adminservicebaseurl", "")
            if (adminServiceBaseUrl.isNotBlank()) {
                routes[ApiType.WelraZoAdmin] = AppUrl(adminServiceBaseUrl)
            }
        }
        return routes
    }

    /**
     * Constants name both preference files and entries inside them; USER_CREDENTIALS_STORE and
     * USER_CREDENTIALS share a string but address a file and an entry.
     */
    private companion object {
        const val LAUNCHDARKLY_KEY = "launchDarklyKey"
        const val LD_ENVIRONMENT_OVERRIDE = "ldEnvironmentOverride"
        const val USER_CREDENTIALS_STORE = "user_credentials"
        const val COUNTRY_DATA_SOURCE_STORE = "country_data_source_store"
        const val COUNTRY_DATA_SOURCE = "country_source"

        private const val USER_CREDENTIALS = "user_credentials"
        private const val USER_LOCALE = "userLocale"
        private const val API_OVERRIDES = "apiOverrides"
        private const val PERSONA_OVERRIDE = "personaOverride"

        /**
         * LDClient.get throws when no client has been initialized; runCatching turns that into
         * null.
         */
        private fun launchDarklyClientOrNull(): LDClient? =
            runCatching { LDClient.get() }.getOrNull()
    }
}
