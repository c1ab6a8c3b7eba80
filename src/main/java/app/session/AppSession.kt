/*
 * Keeps session credentials, the user profile, the customer account id and the MAS id in step with
 * stored data and the user's consent choices, publishing each result into the shared flows of
 * AppSessionState. refreshSession is the main entry point: it first clears data whose consent is
 * missing, then loads credentials, profile and account id in that order and derives the MAS id
 * last, because each later step reads what the earlier one published. The MAS id can also be
 * refreshed on a timer in a background coroutine scope, which dispose tears down. Personalisation
 * profiles are cached for a limited time, and some steps depend on remote feature flags.
 */
package app.session

import android.app.Application
import android.webkit.CookieManager
import app.appcontrol.FlagsStore
import app.consent.ConsentBucket
import consent.DeviceInfo as ConsentManager
import app.consent.ConsentState
import app.consent.ConsentStatus
import consent.isAllowed
import app.evvoro.api.FeatureFlags
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.models2.AppSessionCredentials
import app.models2.PersonalisationProfile
import app.models2.UserProfile
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import app.session.repositories.AppSessionRepository
import app.session.repositories.PersonalisationProfileRepository
import app.session.repositories.UserProfileRepository
import sessionapi.MasIdRepository
import kotlinx.serialization.builtins.serializer

class AppSession(
    private val storage: AppSessionRepository,
    private val profileRepository: UserProfileRepository,
    private val profileCache: PersonalisationProfileRepository,
    private val remoteConfig: FeatureFlags,
    private val consentManager: ConsentManager,
    application: Application,
) : MasIdRepository {

    private val masIdCache: KeyValueStore<String> =
        SharedPrefsStore(
            application,
            name = "",
            serializer = String.serializer()
        )

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope; once dispose cancels
     * it, nothing launched here, polling included, runs again.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The polling coroutine, if one was started; it is checked so that a second loop is not
     * launched while one is active, and cleared by stopMasIdPolling.
     */
    private var sessionJob: Job? = null

    //region Public API

    override fun dispose() {
        // Cancels the polling job along with anything else launched in this scope; the scope
        // cannot be reused afterwards.
        scope.cancel()
    }

    /**
     * Steps run in a fixed order (clearing, credentials, consent sync, profile, account id, MAS
     * id) because each reads state the previous one published; the session is marked ready only at
     * the end.
     */
    override suspend fun refreshSession(clearAll: Boolean) {
        // A full reset wipes the profile, stored credentials and every WebView cookie regardless
        // of consent, and resets the published credentials to EMPTY.
        if (clearAll) {
            profileRepository.clear()
            storage.clear()
            AppSessionState.credentials.value = AppSessionCredentials.EMPTY
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        } else {
            val state = consentManager.state.value
            // null when consent is not initialised yet, true when any bucket is not allowed
            val hasRevokedBuckets = (state as? ConsentState.Initialized)?.states?.any { (_, consentStatus) ->
                consentStatus != ConsentStatus.Allowed
            }
            // A null result, meaning consent is not yet initialised, leaves cookies in place.
            if (hasRevokedBuckets == true) {
                val revokedCookieManager = CookieManager.getInstance()
                revokedCookieManager.removeAllCookies(null)
                revokedCookieManager.flush()
            }
            // Missing core-functionality consent removes stored credentials, and missing
            // personalisation consent removes the stored profile, before both are loaded again
            // below.
            if (!consentManager.isAllowed(ConsentBucket.CoreAppFunctionality)) {
                storage.clear()
            }
            if (!consentManager.isAllowed(ConsentBucket.AppPersonalisation)) {
                profileRepository.clear()
            }
        }
        // After a full reset this passes the EMPTY credentials published just above.
        val credentials = storage.get(AppSessionState.credentialsFlow.value)
        AppSessionState.credentials.value = credentials
        // Must run after credentials are published because it reads the visitor id from
        // credentialsFlow.
        syncConsentDatabase()
        val hasAppPersonalisationConsent =
            consentManager.isAllowed(ConsentBucket.AppPersonalisation)
        val userProfile: UserProfile = profileRepository.get(credentials, hasAppPersonalisationConsent)
        AppSessionState.userProfile.value = userProfile
        val customerAccountId: String = profileRepository.getCustomerAccountId()
        AppSessionState.customerAccountId.value = customerAccountId
        // resolveMasId reads userProfileFlow, so this has to follow the profile assignment above.
        updateMasId()
        AppSessionState.setSessionReady(true)
    }

    override suspend fun refreshMasId(customerAccountId: String) {
        masIdCache.put(customerAccountId, "")
        updateMasId()
    }

    /**
     * Returns early while a loop is active, so repeated calls do not start a second loop; a
     * finished or cancelled job is replaced.
     */
    override fun startMasIdPolling() {
        val currentJob = sessionJob
        if (currentJob != null && currentJob.isActive) {
            return
        }
        sessionJob = scope.launch {
            while (isActive) {
                try {
                    updateMasId()
                    // The interval is read from the flag on every pass, so a changed value applies
                    // from the next wait; for example 10 gives 600000 ms, and 0 lets the loop run
                    // again at once.
                    val intervalMinutes = FlagsStore.int10State.value
                    val millis = TimeUnit.MINUTES.toMillis(intervalMinutes.toLong())
                    delay(millis)
                } catch (e: Exception) {
                    // Other failures are ignored and polling goes on after the interval
                    if (e is CancellationException) {
                        AppLogger.tag("AppSession")
                        AppLogger.debug("MasIdPolling cancelled")
                        throw e
                    }
                    delay(TimeUnit.MINUTES.toMillis(FlagsStore.int10State.value.toLong()))
                }
            }
        }
    }

    override fun stopMasIdPolling() {
        val currentJob = sessionJob
        if (currentJob != null) {
            currentJob.cancel(null)
        }
        // Clearing the field lets the next startMasIdPolling launch a fresh loop.
        sessionJob = null
    }

    override suspend fun updateUserProfile() {
        val credentials = (AppSessionState.credentialsFlow.value as AppSessionCredentials)
        val hasAppPersonalisationConsent =
            consentManager.isAllowed(ConsentBucket.AppPersonalisation)
        val userProfile = profileRepository.get(credentials, hasAppPersonalisationConsent)
        // A result without a first name is ignored, leaving the published profile and MAS id
        // unchanged.
        if (userProfile.firstName == null) {
            return
        }
        AppSessionState.userProfile.value = userProfile
        updateMasId()
    }

    /**
     * With forceRefresh true the MAS id is resolved anew but not published; otherwise the last
     * published value is used, and null counts as false.
     */
    override suspend fun filterParams(params: List<String>, forceRefresh: Boolean?): Map<String, String> {
        val resolvedMasId = if (forceRefresh == true) {
            resolveMasId()
        } else {
            (AppSessionState.masIdFlow.value as String)
        }
        val requestedKeys = params.toSet()
        // Split the MAS id into key/value pairs and keep only the requested keys
        val pairs = resolvedMasId.split(*charArrayOf()).mapNotNull { entry ->
            val keyValue = entry.split(*charArrayOf(), limit = 2)
            // An entry is kept only if it splits into a key and a non-empty value; with limit 2,
            // any further separators stay in the value.
            if (keyValue.size == 2 && !keyValue[1].equals("", ignoreCase = true)) {
                Pair(keyValue[0], keyValue[1])
            } else {
                null
            }
        }
        // A repeated key keeps its last value in toMap; requested keys with no entry are simply
        // absent from the result.
        return pairs.toMap().filterKeys { key -> key in requestedKeys }
    }

    override suspend fun setCustomerAccountId(customerAccountId: String) {
        val currentCustomerAccountId = profileRepository.getCustomerAccountId()
        // An unchanged id returns early, so no cache write, state update or profile fetch happens.
        if (currentCustomerAccountId == customerAccountId) {
            return;
        }
        profileRepository.customerIdCache.put(customerAccountId, "customeraccountid")
        AppSessionState.customerAccountId.value = customerAccountId
        // May force a personalisation profile fetch for the new id when the in-house
        // recommendations flag is on.
        refreshInhouseIntel(customerAccountId)
    }

    override suspend fun getPersonalisationProfile(customerAccountId: String, forceRefresh: Boolean): PersonalisationProfile? {
        if (!consentManager.isAllowed(ConsentBucket.AppPersonalisation)) {
            return null
        }
        // A missing cache entry falls back to EMPTY, which counts as empty below and so is always
        // fetched.
        val cachedProfile = profileCache.cache.get("app.session.personalisation.profile")
            ?: PersonalisationProfile.EMPTY
        // A non-empty cached profile is reused for up to eight hours unless a refresh is forced
        if (cachedProfile.containerVersion != 0 || cachedProfile.segments.isNotEmpty()) {
            val lastFetchedAt = cachedProfile.lastFetchedAt
            // 28800000 ms is 8 × 60 × 60 × 1000; a profile fetched three hours ago (10800000 ms)
            // is returned, while one fetched nine hours ago is fetched again, as is one with a
            // null lastFetchedAt.
            if (lastFetchedAt != null && System.currentTimeMillis() - lastFetchedAt < 28800000 && !forceRefresh) {
                return cachedProfile
            }
        }
        return profileCache.fetchAndCacheProfile(customerAccountId, cachedProfile)
    }

    //endregion

    //region Internal

    private suspend fun refreshInhouseIntel(customerAccountId: String) {
        // Forces a fetch past the cache age check only when the flag is on; the returned profile
        // is discarded.
        if (remoteConfig.getBoolean("app.inhouseintelrecs.is-enabled", false) as Boolean) {
            getPersonalisationProfile(customerAccountId, true);
        }
    }

    private suspend fun resolveMasId(): String {
        // Without personalisation consent the cached MAS id is wiped and an empty id returned, so
        // updateMasId publishes an empty value.
        if (!consentManager.isAllowed(ConsentBucket.AppPersonalisation)) {
            masIdCache.clear()
            return ""
        }
        // A non-empty cached value skips the repository call; otherwise the id is built from the
        // published user profile and the realtime flag.
        val kvStoreCache = masIdCache.get("")
        if (!kvStoreCache.isNullOrEmpty()) {
            return kvStoreCache
        }
        val useRealtimeIds: Boolean = remoteConfig.getBoolean("app.realtimepersonalisationmasid.is-enabled", false) as Boolean;
        val userProfile = AppSessionState.userProfileFlow.value as UserProfile
        val hasFirstName = !userProfile.firstName.isNullOrEmpty()
        return profileRepository.getMasID(
            hasFirstName,
            userProfile.roamingProfileId,
            userProfile.manualAudienceSegment,
            useRealtimeIds
        )
    }

    private suspend fun syncConsentDatabase() {
        // Only when the consent-database flag is on is the visitor id from the published
        // credentials sent as the opt-out record.
        if (remoteConfig.getBoolean("app.consent-database.is-enabled", false) as Boolean) {
            val visitorId = (AppSessionState.credentialsFlow.value as AppSessionCredentials).visitorID
            consentManager.setOptOutRecord(visitorId)
        }
    }

    /**
     * Called from refreshSession, refreshMasId, updateUserProfile and each poll; it publishes the
     * resolved id only when it differs from the current one.
     */
    private suspend fun updateMasId() {
        val masId = resolveMasId()
        if (masId != AppSessionState.masIdFlow.value) {
            AppSessionState.masId.value = masId
        }
    }

    //endregion
}
