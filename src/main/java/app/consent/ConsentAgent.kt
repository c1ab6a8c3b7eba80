package app.consent

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.config2.AppBuildConfig
import app.di16.ConsentEnabledCheck
import app.prefs.SharedPrefsStore
import consent.DeviceInfo
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import timber.log.Timber

/**
 * Implementation of the [DeviceInfo] interface for handling user consent lifecycle.
 *
 * This class manages consent through OneTrust SDK integration. It handles:
 * - SDK start-up
 * - Consent state management across different categories (Strictly Necessary, Functional, Performance, etc.)
 * - Opt-out records for visitors
 * - User consent persistence and retrieval
 * - Firebase Analytics consent when OneTrust consent is disabled
 *
 * The class uses its own coroutine scope, independent of any screen lifecycle.
 *
 * @param application The Android Application instance used for the local stores and the OneTrust SDK
 * @param otConsentEnabledCheck Check whether OneTrust consent is enabled
 * @param appConfig Application configuration containing build variant information
 * @param configProvider Lazy provider for consent API service calls
 */
@OptIn(DelicateCoroutinesApi::class)
class ConsentAgent(
    application: Application,
    private val otConsentEnabledCheck: ConsentEnabledCheck,
    private val appConfig: AppBuildConfig,
    private val configProvider: Lazy<ConsentService>
) : DeviceInfo, ConsentManager {

    // Set when a stored opt-out must be reversed with the next visitor ID.
    internal var remoteOptOutPending = false

    // Set when an opt-out must be sent with the next visitor ID.
    internal var optOutPending = false

    // Job is bound to application lifecycle, not screen lifecycle
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Only Initialized states are persisted. DisplayPopup and Error exist only in consentFlow and
     * are lost on restart.
     */
    private val consentStateStore = SharedPrefsStore<ConsentState.Initialized>(
        application,
        "consent_initialized_state",
        ConsentState.Initialized.serializer()
    )

    private val optOutStore = SharedPrefsStore<OptOutRecord>(
        application,
        "opt_out_record_stored",
        OptOutRecord.serializer()
    )

    // Simple boolean storage for quick access (no coroutines needed)
    private val permissionStore = SharedPrefsStore<Boolean>(
        application,
        "credentials_storage_permission_given",
        Boolean.serializer()
    )

    internal val otSdk = OTPublishersHeadlessSDK(application)

    // Reactive consent state flow
    internal val consentFlow = MutableStateFlow<ConsentState>(
        consentStateStore.get("consent_state") ?: ConsentState.NotInitialized
    )

    override val state = consentFlow.asStateFlow()

    // Last SDK key passed to startSdk; "empty" until then
    private var sdkKey: String? = "empty"

    /**
     * SdkCallback registers this receiver once the SDK has started successfully.
     */
    internal val updateReceiver = ConsentUpdateReceiver(this)

    init {
        GlobalScope.launch { }

        // The listener is attached at construction, before any startSdk call.
        val consentEventListener = ConsentEventListener(this)
        otSdk.addEventListener(consentEventListener)
    }

    /**
     * Records the visitor's opt-out with the backend and stores the returned record locally.
     */
    private suspend fun syncOptOut(visitorId: String) {
        val optOutRecord = configProvider.value.addOptOut(visitorId)
        // If the call or the parsing fails, the result is null and any previously stored record is
        // kept.
        if (optOutRecord != null) {
            optOutStore.put(optOutRecord, "opt_out_record_stored")
        }
    }

    override suspend fun startSdk(
        activity: AppCompatActivity,
        defaultSDKKEY: String?,
        countryCode: String,
        simProvider: String
    ) {
        // Log SDK initialization flow start
        Timber.tag("ConsentAgent").d("Starting SDK with key: $defaultSDKKEY")

        sdkKey = defaultSDKKEY

        // A key of exactly "empty" stops here: the stored state is not reloaded and no consent is
        // set. A null key does not stop here; it goes on to the all-granted branch below.
        if (sdkKey == "empty") return

        // The persisted state is reloaded on every start. The store only holds Initialized, so an
        // earlier DisplayPopup or Error is replaced by the stored map or by NotInitialized.
        consentFlow.value = consentStateStore.get("consent_state") ?: ConsentState.NotInitialized
        val isConsentEnabled = otConsentEnabledCheck()
        // Log OneTrust consent state determination
        Timber.tag("ConsentAgent")
            .d("is OT consent enabled from LD: $isConsentEnabled")

        // The OneTrust SDK starts only when consent is enabled and a key is given. A disabled
        // check or a null key grants everything instead.
        if (isConsentEnabled && defaultSDKKEY != null) {
            otSdk.startSDK(
                URL,
                "$defaultSDKKEY${if (appConfig.isReleaseBuild) "" else "-test"}",
                simProvider,
                OTSdkParams.SdkParamsBuilder()
                    .setOTCountryCode(countryCode)
                    .build(),
                SdkCallback(
                    activity,
                    this
                )
            )
        } else {
            Firebase.analytics.setConsent(
                buildMap {
                    put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED)
                    put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED)
                    put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED)
                    put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED)
                }
            )
            val allConsentCategories = ConsentCategory.entries
            // Every category is marked Allowed, matching the Firebase consent granted above.
            val states = allConsentCategories.associateWith { ConsentStatus.Allowed }

            updateConsentState(ConsentState.Initialized(states))
        }
    }

    /** Shows the OneTrust banner or the preference centre. */
    override fun updateConsent(activity: AppCompatActivity, showBanner: Boolean) {
        val otSdk = otSdk
        if (showBanner) {
            otSdk.showBannerUI(activity)
        } else {
            otSdk.showPreferenceCenterUI(activity)
        }
    }

    override fun setConsentGiven(isGiven: Boolean) {
        permissionStore.put(isGiven, "credentials_storage_permission_given")
    }

    override fun getCachedConsent(): Boolean? {
        // This is null when the permission was never set or after refresh() cleared it.
        return permissionStore.get("credentials_storage_permission_given")
    }

    override fun getConsentStatus(category: ConsentCategory): ConsentStatus {
        val consentStr = with(category) {
            // StrictlyNecessary is always Allowed, whatever the stored state or the SDK reports.
            if (this == ConsentCategory.StrictlyNecessary) return@with ConsentStatus.Allowed
            val initState = consentFlow.value as? ConsentState.Initialized
                ?: return@with getStatusForCategory(category)
            val status = initState.states[category]
            // A missing or Unknown stored status falls back to a live SDK query, so a partial map
            // still resolves each category.
            if (status != null && status != ConsentStatus.Unknown) status else getStatusForCategory(category)
        }

        return consentStr
    }

    override fun getVisitorId(): String? {
        return otSdk.getOTConsentJSForWebView()
    }

    override fun isOptedOut(): Boolean {
        // This is true only when the SDK reports it is initialized, a key other than "empty" was
        // given, and the state is not Error. A null key gives null == true, which is false.
        return otSdk.isSDKInitialized && sdkKey?.let { it != "empty" } == true && consentFlow.value != ConsentState.Error
    }

    // SDK ready with a key and no error → show the preference centre; otherwise store the statuses read from the SDK
    override fun reset() {
        val isOptedOut = isOptedOut()
        if (isOptedOut) {
            val shouldShowBanner = ConsentState.DisplayPopup(false)
            consentFlow.value = shouldShowBanner
        } else {
            Timber.tag("ConsentAgent").e("Consent SDK Not Initialised or data is missing")
            updateConsentState(ConsentState.Initialized(buildConsentStatusMap()))
        }
    }

    // Clears the stored credentials storage permission
    override fun refresh() {
        permissionStore.clear()
    }

    // The consent-manager names of setOptOutRecord and startSdk.
    override fun saveVisitorId(visitorId: String) = setOptOutRecord(visitorId)

    override suspend fun sendConsentRequest(host: AppCompatActivity, visitorId: String, parentVisitorId: String, rejectionType: String) =
        startSdk(host, visitorId, parentVisitorId, rejectionType)

    // Sends a pending opt-out (add) or a pending reversal (edit) for the visitor ID,
    // then clears the matching pending flag.
    override fun setOptOutRecord(visitorId: String) {
        // A pending opt-out takes priority. If both flags are set, only the add is sent and
        // remoteOptOutPending stays set for a later call. Each flag is cleared only after its
        // backend call returns; a failed edit leaves remoteOptOutPending set.
        scope.launch {
            if (optOutPending) {
                syncOptOut(visitorId)
                optOutPending = false
            } else if (remoteOptOutPending) {
                if (runCatching { configProvider.value.editOptOut(visitorId) }.isFailure) return@launch
                // The local record is removed only if one exists.
                if (optOutStore.get("opt_out_record_stored") != null) optOutStore.remove("opt_out_record_stored")
                remoteOptOutPending = false
            }
        }
    }


    /**
     * Updates the consent state by persisting it to storage and emitting it to the reactive flow.
     */
    internal fun updateConsentState(state: ConsentState.Initialized) {

        // The state is stored before it is emitted, so the value reloaded on the next start
        // matches what collectors last saw.
        consentStateStore.put(state, "consent_state")

        consentFlow.value = state
    }

    /**
     * Builds a map of consent categories to their current statuses from the OneTrust SDK.
     *
     * This helper function iterates through all available consent categories and queries
     * the OneTrust SDK for each category's current consent status.
     */
    internal fun buildConsentStatusMap(): Map<ConsentCategory, ConsentStatus> {
        // This makes one SDK query per ConsentCategory entry.
        return ConsentCategory.entries.associateWith { category ->
            getStatusForCategory(category)
        }
    }

    /**
     * SDK exceptions and status values with no matching ConsentStatus both give Unknown, so
     * callers never see a throw from here.
     */
    private fun getStatusForCategory(category: ConsentCategory): ConsentStatus =
        runCatching {
            val sdkStatus = otSdk.getConsentStatusForGroupId(category.categoryId)

            ConsentStatus.entries.firstOrNull { it.value == sdkStatus }
                ?: ConsentStatus.Unknown
        }.getOrElse { ConsentStatus.Unknown }
}

/** Onetrust SDK params */
private const val URL = "cdn.cookielaw.org"
