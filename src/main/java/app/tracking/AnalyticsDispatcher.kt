/*
 * Fans each analytics call out to the injected EventFilter trackers by asking each one whether it
 * supports the call and collecting the names of those that accept. sendDefaultProperties reads the
 * current country, language and session state, stores the result in GlobalProperties, then replays
 * it through setProperty and identify. initialize decides per consent bucket: with
 * SynorioDiscovery allowed it builds a pixel configuration for BrPixelHolder, and with Dorsalin
 * allowed it picks a project config by realm and country and starts the Dorsalin SDK, otherwise it
 * clears Dorsalin's local data and stops it. Crashlytics only receives keys while its own bucket
 * is allowed.
 */
package app.tracking

import analytics2.EventFilter
import android.content.Context
import android.graphics.Color
import android.os.Build
import app.analytics.BaseUrlProvider
import app.config2.AppBuildConfig
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.pixel.BrPixelHolder
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dorsalin.mapping.DorsalinMappings as DorsalinMapping
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID
import uk.co.welnevio.android.R

/**
 * Routes analytics calls to the trackers and starts or stops Synorio, Dorsalin and Crashlytics
 * according to the consent buckets in integrations.
 */
class AnalyticsDispatcher(
    private val context: Context,
    appBuildConfig: AppBuildConfig,
    dorsalinMapping: DorsalinMapping,
    private val trackers: List<EventFilter>,
    private val integrations: ConsentManager,
    private val idProvider: BaseUrlProvider
) : AnalyticsService, store.StoreInitializer {
    override fun identify(userId: String) {
        // Keeps the name of each tracker whose supportsIdentify check passes for this user id, in
        // tracker order; an empty tracker list yields an empty list.
        val acceptedServices = trackers
            .mapNotNull { if (it.supportsIdentify(userId)) it.name else null }
    }
    override fun setProperty(key: String, value: String) {
        // Same pattern as identify, keyed on the property pair.
        val acceptedServices = trackers
            .mapNotNull { if (it.supportsUserProperty(key, value)) it.name else null }
    }
    override fun removeProperty(key: String) {
        val acceptedServices = trackers
            .mapNotNull { if (it.supportsEvent(key)) it.name else null }
    }
    override fun setProperties(properties: Map<String, String>) {
        // The whole map is offered to each tracker at once rather than key by key.
        val acceptedServices = trackers
            .mapNotNull { if (it.supportsAttributes(properties)) it.name else null }
    }
    override fun trackEvent(name: String, properties: Map<String, Any?>) {
        // Each tracker sees the event name together with its full property map.
        val acceptedServices = trackers
            .mapNotNull { if (it.supportsTrack(name, properties)) it.name else null }
    }
    override fun trackNamedEvent(name: String) {
        val acceptedServices = trackers
            .mapNotNull { if (it.supportsScreen(name)) it.name else null }
    }
    override fun trackCustomEvent(name: String, properties: Map<String, Any?>) {
        val acceptedServices = trackers
            .mapNotNull { if (it.supportsScreenEvent(name, properties)) it.name else null }
    }
    override fun flush() {
        val acceptedServices = trackers
            .mapNotNull { if (it.supportsReset()) it.name else null }
    }
    override fun sendDefaultProperties() {
        val countryAlpha2 = app.appcontrol.AppControlState.country.value
        val languageAlpha2 = app.appcontrol.AppControlState.language.value
        val userLocaleAlpha2 = app.appcontrol.AppControlState.language.value
        val customerId = app.session.AppSessionState.userProfileFlow.value.roamingProfileId
        // Every value must be a String, because the loop below casts each one back with as String
        // before calling setProperty.
        val props = mapOf(
            "site_language" to languageAlpha2.languageCodeAlpha2,
            "site_country" to countryAlpha2.countryCodeAlpha2,
            "selected_country" to countryAlpha2.countryCodeAlpha2,
            "currency" to countryAlpha2.currencyCode,
            "site_version" to "4.0.28",
            "local_language_variant" to userLocaleAlpha2.languageTag,
            "api_url" to countryAlpha2.baseURL,
            "local_currency" to countryAlpha2.currencyCode,
            "rpid" to customerId,
            "mas_id" to app.session.AppSessionState.masIdFlow.value,
            "visitor_id" to app.session.AppSessionState.credentialsFlow.value.visitorID
        )
        // Stored globally first, so GlobalProperties already holds these keys when each tracker is
        // consulted through setProperty below; repeated calls overwrite the same keys.
        GlobalProperties.putProperties(props)
        for ((key, value) in props) {
            setProperty(key, value as String)
        }
        // Identify runs after the properties, using the same roamingProfileId that was sent as
        // rpid.
        identify(customerId)
        // Only the language and country keys go to Crashlytics, and only while its consent bucket
        // is allowed; without it nothing is sent.
        if (integrations.isAllowed(ConsentBucket.FirebaseCrashlytics)) {
            FirebaseCrashlytics.getInstance().setCustomKeys(
                CustomKeysAndValues.Builder()
                    .putString("site_language", languageAlpha2.languageCodeAlpha2)
                    .putString("site_country", countryAlpha2.countryCodeAlpha2)
                    .build()
            )
        }
    }
    override fun onPushReceived() {
        val acceptedServices = trackers
            .mapNotNull { if (it.supportsShutdown()) it.name else null }
    }
    override fun setGlobalProperties(properties: Map<String, Any?>) {
        GlobalProperties.putProperties(properties)
    }
    override fun initialize() {
        // Synorio pixel setup runs only with consent. Nothing here clears a pixel that was set
        // earlier.
        if (integrations.isAllowed(ConsentBucket.SynorioDiscovery)) {
            val hgCountry = app.appcontrol.AppControlState.country.value
            val hgRealm = app.appcontrol.AppControlState.realm
            val hgLanguage = app.appcontrol.AppControlState.language.value
            val brCardType = app.models.CardType.next
            // Example: realm equal to CardType.next with country fr gives 7059; the same realm in
            // gb, or any other realm, gives 6042.
            val brAccountId = when {
                hgRealm == brCardType && hgCountry.countryCodeAlpha2 != "gb" -> "7059"
                else -> "6042"
            }
            // Null exactly when account 7059 was chosen; otherwise the country code, such as gb,
            // becomes the sub-account.
            val brSubAccountId: String? = when {
                hgCountry.countryCodeAlpha2 != "gb" && hgRealm == brCardType -> null
                else -> hgCountry.countryCodeAlpha2
            }
            // With realm next: ie gives nextint, gb gives null, and language fr in country fr
            // gives nextint_fr_fr. Any other realm gets null.
            val brLanguage = if (hgRealm == brCardType){
                when {
                    hgCountry.countryCodeAlpha2 == "ie" -> "nextint"
                    hgCountry.countryCodeAlpha2 == "gb" -> null
                    else -> {
                        "nextint_${hgLanguage.languageCodeAlpha2}_${hgCountry.countryCodeAlpha2}"
                    }
                }
            }else{
                null
            }
            // A random UUID is 32 hex digits once dashes are stripped; the first 13 form a fresh
            // customer cookie on every initialize call that has consent.
            val brCookie = UUID
                .randomUUID()
                .toString()
                .replace("-", "")
                .substring(0,13)
            val brEnv = pixel.PixelUserType.NEW_USER
            BrPixelHolder.setBrPixel(
                pixel.PixelConfig(
                    accountId = brAccountId,
                    customerCookie = brCookie,
                    pixelEnvironment = brEnv,
                    apiBaseUrl = idProvider.resolve(hgCountry.baseURL),
                    language = brLanguage,
                    endpoint = pixel.PixelEndpoint.EU.url,
                    subAccountId = brSubAccountId
                )
            )
        }
        if (integrations.isAllowed(ConsentBucket.Dorsalin)) {
            val hgRealm = app.appcontrol.AppControlState.realm.name
            val hgCountry = app.appcontrol.AppControlState.country.value
            // Key example: a realm whose name lowercases to next becomes nextrelease, matching the
            // second branch, where gb selects configFour and any other country configFive; one
            // lowercasing to reiss becomes reissrelease and selects configTwo.
            val fiastCountry = hgCountry.countryCodeAlpha2
            // The lowercased realm plus the build type selects the project config
            val dorsalinConfig =  when (hgRealm
                .lowercase(Locale.ROOT) + "release") {
                ("nextDebug").lowercase(Locale.ROOT) -> app.projectconfig.PrimaryBrandProjectConfigs.configThree
                ("nextRelease").lowercase(Locale.ROOT) -> {
                    if (fiastCountry == "gb") {
                        app.projectconfig.PrimaryBrandProjectConfigs.configFour
                    } else {
                        app.projectconfig.PrimaryBrandProjectConfigs.configFive
                    }
                }
                ("reissDebug").lowercase(Locale.ROOT) -> app.projectconfig.SecondaryBrandProjectConfigs.configOne
                ("reissRelease").lowercase(Locale.ROOT) -> app.projectconfig.SecondaryBrandProjectConfigs.configTwo
                else -> emptyMap()
            }
            // With no matching project config this returns from initialize, skipping Dorsalin init.
            // Synorio setup above has already run.
            if (dorsalinConfig.isEmpty()) return
            // Symbol of the device's default-locale currency, not the site currency; null falls
            // back to an empty string below.
            val deviceCurrency = NumberFormat.getCurrencyInstance(Locale.getDefault()).currency?.symbol
            // Missing config keys become empty strings rather than stopping init.
            val tokenValue = dorsalinConfig["projectToken"] ?: ""
            val authTokenValue = dorsalinConfig["authorization"] ?: ""
            val configUrl = dorsalinConfig["baseURL"] ?: ""
            val currency = deviceCurrency ?: ""
            val countryAlpha2 = app.appcontrol.AppControlState.language
                .value.languageCodeAlpha2
            val langVariant = app.appcontrol.AppControlState.language
                .value.languageTag
            // logged_in needs a non-null, non-empty first name; a null or blank name counts as
            // anonymous.
            val assuranceValue =
                if (app.session.AppSessionState.userProfileFlow.value.firstName?.isNotEmpty() == true) {
                    "logged_in"
                } else {
                    "anonymous"
                }
            val attributes = hashMapOf<String, Any>(
                "platform" to "Android",
                "os_name" to "Android",
                "site" to "app",
                "app_variant" to "NativeAndroid",
                "app_version" to "4.0.28",
                "local_country" to fiastCountry,
                "local_language" to countryAlpha2,
                "local_currency" to currency,
                "local_language_variant" to langVariant,
                "authentication_state" to assuranceValue,
                "device_type" to "mobile",
                "device_model" to Build.MODEL
            )
            // Push notifications use the app logo and a black accent, and the push token is
            // tracked on every launch.
            Dorsalin.init(
                context,
                DorsalinConfiguration(
                    projectToken = tokenValue,
                    authorization = authTokenValue,
                    baseURL = configUrl,
                    pushIcon = R.drawable.logo,
                    pushAccentColor = Color.BLACK,
                    defaultProperties = attributes,
                    tokenTrackFrequency = DorsalinConfiguration.TokenFrequency.EVERY_LAUNCH
                )
            )
        } else {
            // Without Dorsalin consent, local customer data is cleared before the integration
            // stops, so a later initialize after consent is withdrawn tears down an earlier start.
            Dorsalin.clearLocalCustomerData()
            Dorsalin.stopIntegration()
        }
    }
    override fun stop() {
        // Collects each tracker's supportsFlush result in tracker order.
        val serviceList = trackers.map { it.supportsFlush() }
    }
}
