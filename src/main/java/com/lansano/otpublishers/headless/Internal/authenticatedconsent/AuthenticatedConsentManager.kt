/*
 * Decides whether consent held on the device should be carried into a signed-in user's synced
 * profile, and carries it over when it should. Each entry point first picks the SharedPreferences
 * that hold the active profile's settings. That is an ActiveProfileHelper when CMP and
 * multi-profile are on, a LegacyProfileHelper when only multi-profile is on, and otherwise the
 * default-user file. From that store it reads OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION, where
 * "0" or a missing value means there is nothing to do. syncAuthenticatedConsent posts a device
 * consent snapshot when it is newer than the server date. runAuthenticatedConsentFlow checks the
 * sync status and the user state, then hands off to processGenericProfileConsent, which copies
 * consent from the generic profile into the active one. The companion helpers parse the stored
 * JSON and consent strings that these paths share.
 */
package com.lansano.otpublishers.headless.Internal.authenticatedconsent

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import b2.ConsentLogger
import b2.PreferenceWriter
import app.compose.ui.PreferenceSetter
import com.lansano.otpublishers.headless.Internal.CommonStringUtils
import com.lansano.otpublishers.headless.Internal.Constants.ConsentKeys
import com.lansano.otpublishers.headless.Internal.Helper.ActiveProfileLogBuilder
import com.lansano.otpublishers.headless.Internal.Helper.ActiveProfileLogBuilderAlt
import com.lansano.otpublishers.headless.Internal.Helper.ConsentErrorLogger
import com.lansano.otpublishers.headless.Internal.Helper.ConsentStatusSender
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Helper.ExceptionLogger
import com.lansano.otpublishers.headless.Internal.Helper.LogHelper
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceBooleans
import com.lansano.otpublishers.headless.Internal.Helper.ProfileIdAppender
import com.lansano.otpublishers.headless.Internal.Helper.ProfilePrefsFactory
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.NetworkResponseChecker
import com.lansano.otpublishers.headless.Internal.Network.NetworkUrlBuilder
import com.lansano.otpublishers.headless.Internal.Preferences.ActiveProfileHelper
import com.lansano.otpublishers.headless.Internal.Preferences.ConsentPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.LegacyProfileHelper
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceMigrator
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.Internal.profile.ProfileRestorer
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.CmpConsentStore
import com.lansano.otpublishers.headless.cmp.api.ConsentSaveApi
import com.lansano.otpublishers.headless.cmp.preference.CmpPreferenceReader
import org.json.JSONException
import org.json.JSONObject
import uk.co.welnevio.android.R
import w3.ConsentMessageBuilder
import java.io.IOException
import java.net.MalformedURLException
import java.time.Instant

/**
 * Holds only the Context. Every method rebuilds its SharedPreferences handles on each call, so
 * nothing is cached between calls and the public methods keep no shared in-memory state.
 */
class AuthenticatedConsentManager(@JvmField val context: Context) {

  /**
   * Posts the snapshot's consent strings to the save-consent endpoint when the snapshot's
   * timestamp is strictly later than serverConsentDate, then resets the configuration to "0". A
   * null snapshot under configuration "1" is replaced by the consent stored in the profile named
   * by OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC. serverConsentDate must be text that Instant.parse
   * accepts, or null or empty, which is read as 0. A successful save under "1" also marks that
   * previous profile for deletion and deletes it.
   */
  @Throws(IOException::class)
  fun syncAuthenticatedConsent(preSdkConsentSnapshot: ConsentSnapshot?, serverConsentDate: String?) {
    // The default-user file, named without a dot after the prefix. It stores the configuration
    // when multi-profile is off and is separate from the ".OT_CMP_DEFAULT_USER" file opened
    // further down.
    val sharedPreferences = context.getSharedPreferences(
      "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
    )
    val multiProfileHelper: SharedPreferences?
    val isMultiProfileEnabled: Boolean
    // The multi-profile flag is read from the CMP default-user store when CMP is on, and from the
    // OTT store otherwise. The second branch tests the same flag, so it is taken only when CMP is
    // off and the flag is true. With CMP on and the flag false, both tests fail and the else
    // branch runs.
    if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      // OT_ACTIVE_PROFILE_ID falls back to "" when it is unset, and the helper is built with that
      // empty id.
      val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
      multiProfileHelper = ActiveProfileHelper(context, sharedPreferences, activeProfileId)
      isMultiProfileEnabled = true
    } else if (PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      multiProfileHelper = LegacyProfileHelper(context, sharedPreferences, activeProfileId)
      isMultiProfileEnabled = true
    } else {
      // With the helper null, the `!!` selections below never run on it, because each of them is
      // guarded by isMultiProfileEnabled.
      multiProfileHelper = null
      isMultiProfileEnabled = false
    }

    // Builds the active profile's file name from the CMP default-user file and passes it to
    // ProfileIdAppender. CMP uses the OT_CMP_USER. prefix through ActiveProfileLogBuilder, and the
    // legacy branch uses the OTT_USER_ prefix.
    val activeUserSharedPreferences = context.getSharedPreferences(
      "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", 0
    )
    if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = activeUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      val profilePrefix = ActiveProfileLogBuilder.build(
        Log.DEBUG, "activeprofileId = ", activeProfileId, "OTCMP",
        "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
      )
      val profileManager = ProfileManager(context)
      // resolveProfileId can give null, and getDefaultProfileId then stands in, so a file id is
      // always supplied.
      val profileFileId = profileManager.resolveProfileId(activeProfileId)
      ProfileIdAppender.append(
        profilePrefix, profileFileId ?: profileManager.getDefaultProfileId(), context, 0,
        activeUserSharedPreferences
      )
    } else if (PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = activeUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      val profilePrefix = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
      val profileManager = ProfileManager(context)
      val profileFileId = profileManager.resolveProfileId(activeProfileId)
      ProfileIdAppender.append(
        profilePrefix, profileFileId ?: profileManager.getDefaultProfileId(), context, 0,
        activeUserSharedPreferences
      )
    }

    // Both multi-profile branches give the helper built above, and CMP only affected which helper
    // type was made. Without multi-profile the default-user file is used.
    val preferencesToUse: SharedPreferences =
      if (CmpConfig.isCmpEnabled && isMultiProfileEnabled) multiProfileHelper!!
      else if (isMultiProfileEnabled) multiProfileHelper!!
      else sharedPreferences

    // Case-insensitive values: "0" or a missing value returns here without any reset. "1" and "2"
    // allow the timestamp comparison. Any other non-null value, such as "3", skips the save but
    // still reaches the reset to "0" below.
    val flowConfig = preferencesToUse.getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0")
    LogHelper.log(Log.DEBUG, "getOTSDKAuthenticatedConsentConfiguration = ", flowConfig, "authenticatedConsentFlow")
    if (flowConfig == null || "0".equals(flowConfig, true)) return

    // GENERIC_USER_PROFILE_UPDATE: if no client snapshot but config=1, may still sync if existing consent > server consent
    val effectiveSnapshot: ConsentSnapshot? =
      if (preSdkConsentSnapshot == null && "1".equals(flowConfig, true)) {
        // Only configuration "1" with no caller snapshot falls back to the previous profile. Under
        // "2", a null snapshot stays null and no save is attempted.
        OTLogger.d("authenticatedConsentFlow", Log.DEBUG,
          "GENERIC_USER_PROFILE_UPDATE detected, fetching previous profile consent data")
        val previousProfileIdForConsentSync =
          (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, ".OT_CMP_DEFAULT_USER")
          else ConsentPreferences(context, "OTT_DEFAULT_USER")).sharedPreferences
            .getString("OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC", null)

        if (CommonStringUtils.isNullOrEmpty(previousProfileIdForConsentSync)) {
          OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "No previous profile ID stored for consent sync")
          null
        } else {
          // loadConsentSnapshot on the previous profile's store gives null when that profile has
          // no OT_CMP_OT_CONSENT_STR or a zero timestamp, so a profile that never consented
          // produces no sync.
          LogHelper.log(Log.DEBUG, "Fetching consent data from previous profile: ", previousProfileIdForConsentSync, "authenticatedConsentFlow")
          // Get consent data from previous profile
          val prevSnapshot = loadConsentSnapshot(
            if (CmpConfig.isCmpEnabled) ConsentPreferences(context, ".OT_CMP_DEFAULT_USER", previousProfileIdForConsentSync)
            else ConsentPreferences(context, "OTT_DEFAULT_USER", previousProfileIdForConsentSync)
          )
          if (prevSnapshot != null) {
            OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "Retrieved consent data from previous profile - timestamp: ${prevSnapshot.timestamp}")
          } else {
            LogHelper.log(Log.DEBUG, "No consent data found in previous profile: ", previousProfileIdForConsentSync, "authenticatedConsentFlow")
          }
          prevSnapshot
        }
      } else {
        preSdkConsentSnapshot
      }

    // Stays false on every path that skips the save, gets a null or unsuccessful response, or
    // catches MalformedURLException. In all those cases the previous-profile cleanup at the end
    // does not run.
    var consentAppliedToFirstProfile = false
    if (effectiveSnapshot != null) {
      val previousConsentTimeStamp = effectiveSnapshot.timestamp
      // Repeats the "1"/"2" check because the snapshot can be non-null under any configuration
      // value that got past the return above.
      if ("1".equals(flowConfig, true) || "2".equals(flowConfig, true)) {
        // A null or empty server date becomes 0, so any snapshot with a positive timestamp wins.
        // Malformed text makes Instant.parse throw DateTimeParseException, which is not caught
        // here. Example: a snapshot at 1700000000000 against "2023-11-14T22:13:20Z" (also
        // 1700000000000) gives false, because the test is strict.
        val currentServerConsentTimeStamp: Long =
          if (!CommonStringUtils.isNullOrEmpty(serverConsentDate)) Instant.parse(serverConsentDate).toEpochMilli()
          else 0L
        val shouldSaveConsent = previousConsentTimeStamp > currentServerConsentTimeStamp
        OTLogger.d("authenticatedConsentFlow", Log.DEBUG,
          ConsentMessageBuilder.create(
            "Date comparison - Previous consent timestamp: ",
            ", Current server consent timestamp: ", previousConsentTimeStamp
          ).append(currentServerConsentTimeStamp).append(", Trigger sync: ").append(shouldSaveConsent).toString())
        // Resolves the active profile store again from the CMP default-user file, using the same
        // rule as at the top. Only CMP on with the flag set gives ActiveProfileHelper, and CMP off
        // with the flag set gives LegacyProfileHelper.
        if (shouldSaveConsent) {
          val userSharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
          val userProfileManager: SharedPreferences?
          val isProfileEnabled: Boolean
          if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
              false,
              (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
              else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
              "OT_ENABLE_MULTI_PROFILE"
            )
          ) {
            val activeProfileId = userSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            userProfileManager = ActiveProfileHelper(context, userSharedPreferences, activeProfileId)
            isProfileEnabled = true
          } else if (PreferenceBooleans.readBoolean(
              false,
              (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
              else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
              "OT_ENABLE_MULTI_PROFILE"
            )
          ) {
            val activeProfileId = userSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            userProfileManager = LegacyProfileHelper(context, userSharedPreferences, activeProfileId)
            isProfileEnabled = true
          } else {
            userProfileManager = null
            isProfileEnabled = false
          }
          // Chooses the profile helper whenever multi-profile is on. Otherwise it uses the CMP
          // default-user file itself.
          val currentProfileSharedPreferences: SharedPreferences =
            if (CmpConfig.isCmpEnabled && isProfileEnabled) userProfileManager!!
            else if (isProfileEnabled) userProfileManager!!
            else userSharedPreferences
          val params: OTSdkParams = CommonStringUtils.getSdkParams(context)
          currentProfileSharedPreferences.getString("OTT_BLOBLOCATION", "")
          currentProfileSharedPreferences.getString("OTT_DOMAIN", "")
          currentProfileSharedPreferences.getString("OTT_LANG_CODE", "")
          CmpConfig.ensureInitialized(context)
          NetworkUrlBuilder.buildSdkVersion(context.getString(R.string.ot_sdk_version_name), params)
          params.otCountryCode
          params.otRegionCode
          currentProfileSharedPreferences.getString("OT_CMP_OT_CONSENT_STR", "")
          val gppString = currentProfileSharedPreferences.getString("IABGPP_2_String", "")
          if (gppString == null || gppString.isEmpty()) currentProfileSharedPreferences.getString("IABTCF_TCString", "")
          currentProfileSharedPreferences.getString("IABGPP_HDR_GppString", "")
          currentProfileSharedPreferences.getString("IABTCF_AddtlConsent", "")
          // The sync params are optional. A null params object skips every field check and goes
          // straight to the "not set" log below.
          val otProfileSyncParams: OTProfileSyncParams? = params.otProfileSyncParams
          if (otProfileSyncParams != null) {
            val syncProfileAuth = otProfileSyncParams.syncProfileAuth
            if (syncProfileAuth != null && syncProfileAuth.isNotEmpty()) otProfileSyncParams.syncProfileAuth
            val identifier = otProfileSyncParams.identifier
            if (identifier != null && identifier.isNotEmpty()) otProfileSyncParams.identifier
            val identifierType = otProfileSyncParams.identifierType
            if (identifierType != null && identifierType.isNotEmpty()) otProfileSyncParams.identifierType
          }
          val syncProfile = otProfileSyncParams?.syncProfile
          // The log fires when params are absent, syncProfile is null or empty, or syncProfile
          // does not parse as true. Boolean.parseBoolean accepts only "true", ignoring case, so
          // "1" or "yes" count as false.
          if (otProfileSyncParams == null || syncProfile == null || syncProfile.isEmpty() ||
            !java.lang.Boolean.parseBoolean(otProfileSyncParams.syncProfile)
          ) {
            OTLogger.d("NetworkRequestHandler", Log.INFO,
              "OT Profile Sync params not set, sending syncProfile false.")
          }
          val purposeFlowEnabled = params.ucPurposeFlowEnabled
          if (purposeFlowEnabled != null && purposeFlowEnabled.isNotEmpty()) java.lang.Boolean.parseBoolean(params.ucPurposeFlowEnabled)
          // A third resolution of the profile store, with the same CMP and legacy branch rules. It
          // ends in consentProfileSharedPreferences.
          val consentUserSharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
          )
          val consentUserProfileManager: SharedPreferences?
          val consentIsMultiProfile: Boolean
          if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
              false,
              (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
              else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
              "OT_ENABLE_MULTI_PROFILE"
            )
          ) {
            val activeProfileId = consentUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            consentUserProfileManager = ActiveProfileHelper(context, consentUserSharedPreferences, activeProfileId)
            consentIsMultiProfile = true
          } else if (PreferenceBooleans.readBoolean(
              false,
              (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
              else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
              "OT_ENABLE_MULTI_PROFILE"
            )
          ) {
            val activeProfileId = consentUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            consentUserProfileManager = LegacyProfileHelper(context, consentUserSharedPreferences, activeProfileId)
            consentIsMultiProfile = true
          } else {
            consentUserProfileManager = null
            consentIsMultiProfile = false
          }
          val consentProfileSharedPreferences: SharedPreferences =
            if (CmpConfig.isCmpEnabled && consentIsMultiProfile) consentUserProfileManager!!
            else if (consentIsMultiProfile) consentUserProfileManager!!
            else consentUserSharedPreferences
          consentProfileSharedPreferences.getBoolean("OT_CMP_ADD_RENAME_HEADER", false)
          // The endpoint comes from CmpConfig.buildUrl, given CmpConfig.baseUrl and a fixed
          // default path.
          val apiUrl =
            CmpConfig.buildUrl(CmpConfig.baseUrl, "https://mobile-data.onetrust.io/cfw/cmp/v1/save-log-consent")
          OTLogger.d("NetworkRequestHandler", Log.INFO,
            "Starting work manager call, callSaveConsentSynchronous")
          // The SYNC_PROFILE preference, false by default, is passed straight to saveConsent.
          val isSyncProfile = CmpConfig.getPreference(context, "SYNC_PROFILE", false)
          val api = ConsentSaveApi(context)
          try {
            // The request carries the effective snapshot's four strings. Under configuration "1"
            // with no caller snapshot, these are the previous profile's values, not those of the
            // current profile.
            api.consentString = effectiveSnapshot.consentString
            api.gppString = effectiveSnapshot.gppString
            api.gppHeader = effectiveSnapshot.gppHeader
            api.addtlConsent = effectiveSnapshot.addtlConsent
            val response = api.saveConsent(apiUrl, isSyncProfile)
            // A null response leaves consentAppliedToFirstProfile false. Only the debug log after
            // this block still runs.
            if (response != null) {
              val body = response.b
              // Only a status that NetworkResponseChecker accepts counts as a success. On success
              // a non-empty body is stored, and an empty body is only logged, but the flag is set
              // either way.
              if (NetworkResponseChecker.isSuccessful(response.a.d)) {
                if (!(body as CharSequence?).isNullOrEmpty()) {
                  val responseBody = body as String?
                  if (responseBody != null) {
                    // The response body is passed unchanged to CmpConsentStore.save.
                    CmpConsentStore(context).save(responseBody)
                    OTLogger.d("callSaveConsentSynchronous", Log.INFO, "Consent logging succeeded, updated storage")
                  }
                } else {
                  OTLogger.h("callSaveConsentSynchronous", "Empty response body received")
                }
                OTLogger.d("callSaveConsentSynchronous", Log.INFO, "Consent logging succeeded")
                // Set only for a successful save. The previous-profile cleanup below depends on this flag.
                consentAppliedToFirstProfile = true
              }
            }
            OTLogger.d("OTCMP", Log.DEBUG, "callSaveConsentApi: $isSyncProfile")
          } catch (e: MalformedURLException) {
            ConsentErrorLogger.logError("Error while logging consent, callSaveConsentSynchronous: ", e.message, "callSaveConsentSynchronous")
          }
        }
      }
    }

    // Reached after any pass through the checks above, whether or not a save happened. The reset
    // makes the next call return at the configuration check.
    OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "saveOTSDKAuthenticatedConsentConfiguration = 0")
    // Writes to the same store the configuration was read from, using the helper when
    // multi-profile is on and the default-user file otherwise.
    PreferenceSetter.setStringPreference(
      if (CmpConfig.isCmpEnabled && isMultiProfileEnabled) multiProfileHelper!!
      else if (isMultiProfileEnabled) multiProfileHelper!!
      else sharedPreferences,
      "OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0"
    )

    // Cleanup applies only to configuration "1" after a successful save. For "2" the
    // previous-profile pointer is left as it is.
    if (consentAppliedToFirstProfile && "1".equals(flowConfig, true)) {
      val currentUserSharedPreferences = if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")
      val mainConsentSharedPreferences = if (CmpConfig.isCmpEnabled) ConsentPreferences(context, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, "OTT_DEFAULT_USER")
      // The id is re-read from the main store rather than reused from the snapshot step. It is
      // null when nothing was stored, and then nothing is marked or deleted.
      val previousProfileIdForConsentSync = mainConsentSharedPreferences.sharedPreferences.getString("OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC", null)
      if (!CommonStringUtils.isNullOrEmpty(previousProfileIdForConsentSync)) {
        if (previousProfileIdForConsentSync != null && !CommonStringUtils.isNullOrEmpty(previousProfileIdForConsentSync)) {
          PreferenceWriter.writeString(currentUserSharedPreferences, "OT_MULTI_PROFILE_DELETE_ID", previousProfileIdForConsentSync)
        }
        OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "Marking previous profile for deletion: $previousProfileIdForConsentSync")
        // The pointer is removed before deleteProfile runs. If the deletion throws JSONException,
        // the pointer is still gone and a later call will not retry the deletion.
        mainConsentSharedPreferences.sharedPreferences.edit().remove("OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC").apply()

        // Delete previous profile file
        try {
          // Only JSONException is caught. It is logged with the profile id and the method then
          // returns normally.
          ProfileManager(context).deleteProfile(previousProfileIdForConsentSync)
        } catch (e: JSONException) {
          LogHelper.log(Log.ERROR, "Failed to delete previous profile: ", previousProfileIdForConsentSync, "authenticatedConsentFlow")
        }
      }
    }
  }

  /**
   * Runs only when the configuration is non-"0" and the stored profile sync status is 200. With
   * OT_AUTHENTICATED_CONSENT_SERVER_FLAG true, it continues for new user profiles and for existing
   * users whose device consent is newer than every consentDate in the synced profile. With the
   * flag false, it continues only for new user profiles. The configuration is reset to "0" only
   * when processGenericProfileConsent returns false. Every earlier return leaves it unchanged, so
   * the flow can run again on a later call.
   */
  fun runAuthenticatedConsentFlow() {
    val sharedPreferences = context.getSharedPreferences(
      "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
    )
    // Same active-store selection as in syncAuthenticatedConsent. The helper is used when
    // multi-profile is on, and the default-user file otherwise.
    val multiProfileHelper: SharedPreferences?
    val isMultiProfileEnabled: Boolean
    if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
      multiProfileHelper = ActiveProfileHelper(context, sharedPreferences, activeProfileId)
      isMultiProfileEnabled = true
    } else if (PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      multiProfileHelper = LegacyProfileHelper(context, sharedPreferences, activeProfileId)
      isMultiProfileEnabled = true
    } else {
      multiProfileHelper = null
      isMultiProfileEnabled = false
    }

    val activeUserSharedPreferences = context.getSharedPreferences(
      "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", 0
    )
    if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = activeUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
      ActiveProfileHelper(context, activeUserSharedPreferences, activeProfileId)
    } else if (PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = activeUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      LegacyProfileHelper(context, activeUserSharedPreferences, activeProfileId)
    }

    val preferencesToUse: SharedPreferences =
      if (CmpConfig.isCmpEnabled && isMultiProfileEnabled) multiProfileHelper!!
      else if (isMultiProfileEnabled) multiProfileHelper!!
      else sharedPreferences

    // "0" or missing returns at once. Any other value, "1", "2" or unexpected text, continues.
    val flowConfig = preferencesToUse.getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0")
    LogHelper.log(Log.DEBUG, "getOTSDKAuthenticatedConsentConfiguration = ", flowConfig, "authenticatedConsentFlow")
    if (flowConfig == null || "0".equals(flowConfig, true)) return
    // The main consent store is always the OTT default-user store here, whatever the CMP state. It
    // supplies the sync status and the consent status that is sent later.
    val mainConsentSharedPreferences = ConsentPreferences(context, "OTT_DEFAULT_USER")
    // The server flag is read from the active store. It defaults to false, which sends control to
    // the new-user-only branch.
    val isAuthenticatedConsentEnabled =
      preferencesToUse.getBoolean("OT_AUTHENTICATED_CONSENT_SERVER_FLAG", false)
    ConsentLogger.logFlag("isAuthenticatedConsentEnabled = ", "authenticatedConsentFlow", Log.DEBUG, isAuthenticatedConsentEnabled)
    if (isAuthenticatedConsentEnabled) {
      OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "isAuthenticatedConsentEnabled =  true")
      // Any status other than 200 stops the flow without a reset. That includes 0, which
      // getProfileSyncStatus gives when the formatted data is missing or unparsable.
      if (200 != getProfileSyncStatus(mainConsentSharedPreferences)) return
      // New user profiles skip the check below and go straight to processGenericProfileConsent.
      if (!isNewUserProfile()) {
        val consentPreferences = if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
          else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")
        // Existing users only go on when the device holds consent newer than the synced profile's
        val isExistingUserWithOldConsent = run existingUserCheck@{
          // Picks the device-side consent time to compare. Configuration "1" reads it from the
          // generic profile, and "2" from the active profile, which must differ from the generic
          // one. Any other value uses 0, which can never exceed the latest server consent time,
          // since that time is at least 0.
          val lastConsentMillis: Long
          if ("1".equals(flowConfig, true)) {
            // A missing or empty generic profile id ends the check with false, and the flow then
            // returns without a reset.
            val genericProfileStoredId: String? = consentPreferences.sharedPreferences.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
            if (CommonStringUtils.isNullOrEmpty(genericProfileStoredId)) return@existingUserCheck false
            val profileManager = ProfileManager(context)
            val profileFileId = profileManager.resolveProfileId(genericProfileStoredId)
            // Opens the generic profile's OTT_USER_ file, falling back to the default profile id
            // when resolveProfileId gives null. A missing OTT_LAST_GIVEN_CONSENT defaults to "0".
            val isConsentedInGenericProfile: String? = ProfilePrefsFactory.create(
              StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_"),
              profileFileId ?: profileManager.getDefaultProfileId(), context, 0
            ).getString("OTT_LAST_GIVEN_CONSENT", "0")
            // Long.parseLong throws NumberFormatException on non-numeric text, and it is not
            // caught here.
            lastConsentMillis =
              if (CommonStringUtils.isNullOrEmpty(isConsentedInGenericProfile)) 0L
              else java.lang.Long.parseLong(isConsentedInGenericProfile!!)
            // Zero or a negative value means the generic profile holds no consent, so there is
            // nothing to carry over.
            if (lastConsentMillis <= 0L) {
              OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "User is not consented in generic profile, so aborting authenticated consent flow.")
              return@existingUserCheck false
            }
          } else if (!"2".equals(flowConfig, true)) {
            lastConsentMillis = 0L
          } else {
            // OT_ACTIVE_PROFILE_ID and OT_GENERIC_PROFILE_IDENTIFIER are both read from the same
            // CMP- or OTT-selected default-user store.
            val currentActiveProfileId: String? = consentPreferences.sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val genericProfileStoredId: String? = consentPreferences.sharedPreferences.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
            // A null active id, or an active id equal to the generic id ignoring case, leaves
            // nothing to compare. An empty active id is not caught here.
            if (currentActiveProfileId == null || currentActiveProfileId.equals(genericProfileStoredId, true)) {
              return@existingUserCheck false
            }
            val profileManager = ProfileManager(context)
            val profileFileId = profileManager.resolveProfileId(currentActiveProfileId)
            val isConsentedInActiveProfile: String? = ProfilePrefsFactory.create(
              StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_"),
              profileFileId ?: profileManager.getDefaultProfileId(), context, 0
            ).getString("OTT_LAST_GIVEN_CONSENT", "0")
            // The active profile's last consent time is read as text and parsed the same way as in
            // the "1" branch.
            lastConsentMillis =
              if (CommonStringUtils.isNullOrEmpty(isConsentedInActiveProfile)) 0L
              else java.lang.Long.parseLong(isConsentedInActiveProfile!!)
            if (lastConsentMillis <= 0L) {
              OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "Existing user is not consented in device, so aborting authenticated consent flow.")
              return@existingUserCheck false
            }
          }

          // Resolves the store that holds OT_PROFILE_DATA, using the same CMP and legacy helper
          // choice as at the top of the method.
          val sharedPreferencesUser = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
          val multiProfileHelperUser: SharedPreferences?
          val isMultiProfileEnabledForUser: Boolean
          if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
              false,
              (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
              else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
              "OT_ENABLE_MULTI_PROFILE"
            )
          ) {
            val activeProfileId = sharedPreferencesUser.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            multiProfileHelperUser = ActiveProfileHelper(context, sharedPreferencesUser, activeProfileId)
            isMultiProfileEnabledForUser = true
          } else if (PreferenceBooleans.readBoolean(
              false,
              (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
              else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
              "OT_ENABLE_MULTI_PROFILE"
            )
          ) {
            val activeProfileId = sharedPreferencesUser.getString("OT_ACTIVE_PROFILE_ID", "")
            multiProfileHelperUser = LegacyProfileHelper(context, sharedPreferencesUser, activeProfileId)
            isMultiProfileEnabledForUser = true
          } else {
            multiProfileHelperUser = null
            isMultiProfileEnabledForUser = false
          }

          // The active profile file name is built again here. CMP uses the OT_CMP_USER. prefix
          // through ActiveProfileLogBuilderAlt, and legacy uses OTT_USER_, falling back to the
          // default profile id.
          val cmpPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
          if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
              false,
              (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
              else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
              "OT_ENABLE_MULTI_PROFILE"
            )
          ) {
            val activeProfileId = cmpPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            val profilePrefix = ActiveProfileLogBuilderAlt.build(
              Log.DEBUG, "activeprofileId = ", activeProfileId, "OTCMP",
              "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
            )
            val profileManager = ProfileManager(context)
            val profileFileId = profileManager.resolveProfileId(activeProfileId)
            ProfileIdAppender.append(
              profilePrefix, profileFileId ?: profileManager.getDefaultProfileId(), context, 0, cmpPrefs
            )
          } else if (PreferenceBooleans.readBoolean(
              false,
              (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
              else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
              "OT_ENABLE_MULTI_PROFILE"
            )
          ) {
            val activeProfileId = cmpPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            val profilePrefix = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
            val profileManager = ProfileManager(context)
            val profileFileId = profileManager.resolveProfileId(activeProfileId)
            ProfileIdAppender.append(
              profilePrefix, profileFileId ?: profileManager.getDefaultProfileId(), context, 0, cmpPrefs
            )
          }

          // Empty or malformed OT_PROFILE_DATA becomes an empty JSONObject. It then has no "sync"
          // key, so the check gives false.
          val currentProfileData: JSONObject = try {
            val rawProfileData = (
              if (CmpConfig.isCmpEnabled && isMultiProfileEnabledForUser) multiProfileHelperUser!!
              else if (isMultiProfileEnabledForUser) multiProfileHelperUser!!
              else sharedPreferencesUser
            ).getString("OT_PROFILE_DATA", "")
            if (!CommonStringUtils.isNullOrEmpty(rawProfileData)) JSONObject(rawProfileData)
            else JSONObject()
          } catch (e: JSONException) {
            ErrorLogger.logError("error while getting profile data json, err: ", e, Log.ERROR, "OneTrust")
            JSONObject()
          }
          // Compares the device time against the "sync" section. A missing section, or a
          // JSONException thrown inside hasNewerConsent, counts as no newer device consent.
          val hasNewerDeviceConsent =
            if (currentProfileData.has("sync")) {
              try {
                hasNewerConsent(lastConsentMillis, currentProfileData.getJSONObject("sync"))
              } catch (e: JSONException) {
                OTLogger.d("authenticatedConsentFlow", Log.ERROR, "Error on parsing profile data.")
                false
              }
            } else false
          ConsentLogger.logFlag("existingUserWithOldProfileConsent flow = ", "authenticatedConsentFlow", Log.DEBUG, hasNewerDeviceConsent)
          hasNewerDeviceConsent
        }
        // Existing users without newer device consent return here, and the configuration is left
        // as it was.
        if (!isExistingUserWithOldConsent) return
      }

      OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "Its new user or existing user with old consent flow.")
      // true means processGenericProfileConsent aborted before copying anything. Returning keeps
      // the configuration unchanged.
      if (processGenericProfileConsent(mainConsentSharedPreferences, flowConfig)) return
    } else {
      OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "isAuthenticatedConsentEnabled =  false")
      // With the server flag off, the flow continues only when the sync status is 200 and the
      // profile is new. Either failing returns without a reset.
      if (200 != getProfileSyncStatus(mainConsentSharedPreferences) || !isNewUserProfile()) return
      OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "Its new user flow with isAuthenticatedConsentEnabled =  false")
      if (processGenericProfileConsent(mainConsentSharedPreferences, flowConfig)) return
    }
    // Reached only after processGenericProfileConsent returned false. The write goes to the store
    // the configuration was read from.
    OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "saveOTSDKAuthenticatedConsentConfiguration = 0")
    (if (CmpConfig.isCmpEnabled && isMultiProfileEnabled) multiProfileHelper!!
    else if (isMultiProfileEnabled) multiProfileHelper!!
    else sharedPreferences).edit().putString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0").apply()
  }

  /**
   * Returns true when configuration "1" finds nothing to copy: no generic id, an unconsented
   * generic profile, a null active id, an active id equal to the generic one, or an active profile
   * that already holds consent. Otherwise, under "1" it copies the listed consent keys from the
   * generic profile into the active one and restores the generic profile. For any non-"0" value,
   * including null and "2", it then clears OT_HAS_GROUP_CONFIG_CHANGED, sends the stored consent
   * status and returns false. Example: "2" skips the copy, sends the status and returns false.
   */
  fun processGenericProfileConsent(mainConsentSharedPreferences: ConsentPreferences, flowConfig: String?): Boolean {
    if ("1".equals(flowConfig, true)) {
      val consentPreferences = if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")
      val genericProfileStoredId: String? = consentPreferences.sharedPreferences.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
      // A missing or empty generic id returns true, so the caller keeps the configuration.
      if (CommonStringUtils.isNullOrEmpty(genericProfileStoredId)) return true
      val genericProfileManager = ProfileManager(context)
      val genericProfileFileId = genericProfileManager.resolveProfileId(genericProfileStoredId)
      val genericPrefs = ProfilePrefsFactory.create(
        StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_"),
        genericProfileFileId ?: genericProfileManager.getDefaultProfileId(),
        context, 0
      )
      // The generic profile file is opened with the OTT_USER_ prefix in both CMP states, unlike
      // the OT_CMP_USER. files built for the active store.
      val isConsentedInGenericProfile: String? = genericPrefs.getString("OTT_LAST_GIVEN_CONSENT", "0")
      // toLong throws NumberFormatException on non-numeric text. Empty text becomes 0, which the
      // next check treats as no consent.
      val isGenericConsentedLongMilli: Long = if (CommonStringUtils.isNullOrEmpty(isConsentedInGenericProfile)) 0L else isConsentedInGenericProfile!!.toLong()

      if (isGenericConsentedLongMilli <= 0L) {
        OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "User is not consented in generic profile, so aborting authenticated consent flow.")
        return true
      }
      val currentActiveProfileId = consentPreferences.sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      // An empty active id passes this test and falls through to the default profile file below.
      if (currentActiveProfileId == null || currentActiveProfileId.equals(genericProfileStoredId, true)) return true
      val activeProfileManager = ProfileManager(context)
      val activeProfileFileId = activeProfileManager.resolveProfileId(currentActiveProfileId)
      val activeProfilePrefs = ProfilePrefsFactory.create(
        StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_"),
        activeProfileFileId ?: activeProfileManager.getDefaultProfileId(),
        context, 0
      )
      val isConsentedInActiveProfile = activeProfilePrefs.getString("OTT_LAST_GIVEN_CONSENT", "0")
      val isActiveConsentedLongMilli: Long = if (CommonStringUtils.isNullOrEmpty(isConsentedInActiveProfile)) 0L else isConsentedInActiveProfile!!.toLong()

      // An active profile that already has its own consent keeps it, so generic data never
      // overwrites existing consent.
      if (isActiveConsentedLongMilli > 0L) {
        OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "User is already consented in active profile, so aborting authenticated consent flow.")
        return true
      }
      // All copied values are staged on one editor and written together by the apply below.
      val editor = activeProfilePrefs.edit()
      OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "Updating activeProfile $currentActiveProfileId with generic profile data.")
      // Keys carry their value type as suffix
      for (key in ConsentKeys.keys) {
        // Each listed key names a stored key plus a type suffix. For example, "X.int" copies "X"
        // with getInt and putInt. Keys the generic profile lacks are left untouched in the active
        // profile, and listed keys with any other suffix are skipped. The getter must match the
        // stored type, or SharedPreferences throws ClassCastException.
        when {
          key.endsWith(".string") -> {
            val validPrefKey = key.replace(".string", "")
            if (genericPrefs.contains(validPrefKey)) {
              editor.putString(validPrefKey, genericPrefs.getString(validPrefKey, ""))
            }
          }
          key.endsWith(".int") -> {
            val validPrefKey = key.replace(".int", "")
            if (genericPrefs.contains(validPrefKey)) {
              editor.putInt(validPrefKey, genericPrefs.getInt(validPrefKey, -1))
            }
          }
          key.endsWith(".long") -> {
            val validPrefKey = key.replace(".long", "")
            if (genericPrefs.contains(validPrefKey)) {
              editor.putLong(validPrefKey, genericPrefs.getLong(validPrefKey, -1L))
            }
          }
          key.endsWith(".bool") -> {
            val validPrefKey = key.replace(".bool", "")
            if (genericPrefs.contains(validPrefKey)) {
              editor.putBoolean(validPrefKey, genericPrefs.getBoolean(validPrefKey, false))
            }
          }
        }
      }
      // apply updates the in-memory values at once and writes the file in the background, so the
      // copied keys are readable before the restore runs.
      editor.apply()
      val profileRestorer = ProfileRestorer(context)
      try {
        // Any exception from restore is logged and ignored. The consent status is still sent and
        // the method still returns false.
        profileRestorer.restore(genericProfileStoredId, true, true, true)
      } catch (ex: Exception) {
        ExceptionLogger.logError("Error on restoreDataWithExceptionHandling,Error = ", ex, Log.ERROR, "OTSDKExceptions")
      }
    }

    // Reached under "1" after a successful copy, and under any other non-"0" value, including
    // null, with no copy at all.
    if (!"0".equals(flowConfig, true)) {
      mainConsentSharedPreferences.sharedPreferences.edit().putBoolean("OT_HAS_GROUP_CONFIG_CHANGED", false).apply()
      // The consent status comes from the main OTT store. When toJsonObject gives null, nothing is
      // sent, but the group-config flag has already been cleared.
      val consentStatusObject = CommonStringUtils.toJsonObject(mainConsentSharedPreferences.sharedPreferences.getString("OTT_CONSENT_STATUS", ""))
      if (consentStatusObject != null) {
        ConsentStatusSender(context).send(consentStatusObject, false)
      }
    }
    return false
  }

  /**
   * A profile counts as new when OT_PROFILE_DATA has a "fetch" object with a "preferences" array
   * of length 0. Example: {"fetch":{"preferences":[]}} gives true, while {"fetch":{}}, a non-empty
   * array, a missing "fetch" or any parse error gives false.
   */
  fun isNewUserProfile(): Boolean {
    // Starts false, so every missing-key or error path returns false.
    var isNewUserProfile = false
    val sharedPreferences = context.getSharedPreferences(
      "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
    )
    val multiProfileHelper: SharedPreferences?
    val isMultiProfileEnabled: Boolean
    if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
      multiProfileHelper = ActiveProfileHelper(context, sharedPreferences, activeProfileId)
      isMultiProfileEnabled = true
    } else if (PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      multiProfileHelper = LegacyProfileHelper(context, sharedPreferences, activeProfileId)
      isMultiProfileEnabled = true
    } else {
      multiProfileHelper = null
      isMultiProfileEnabled = false
    }

    val activeUserSharedPreferences = context.getSharedPreferences(
      "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", 0
    )
    // Builds the active profile's prefs file from the CMP default-user file, with the OT_CMP_USER.
    // prefix under CMP and OTT_USER_ otherwise, and passes it to PreferenceMigrator together with
    // that file.
    if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = activeUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      val profilePrefix = ActiveProfileLogBuilder.build(
        Log.DEBUG, "activeprofileId = ", activeProfileId, "OTCMP",
        "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
      )
      val profileManager = ProfileManager(context)
      val profileFileId = profileManager.resolveProfileId(activeProfileId)
      val profilePrefs = ProfilePrefsFactory.create(
        profilePrefix, profileFileId ?: profileManager.getDefaultProfileId(), context, 0
      )
      PreferenceMigrator(activeUserSharedPreferences, profilePrefs)
    } else if (PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = activeUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      val profilePrefix = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
      val profileManager = ProfileManager(context)
      val profileFileId = profileManager.resolveProfileId(activeProfileId)
      val profilePrefs = ProfilePrefsFactory.create(
        profilePrefix, profileFileId ?: profileManager.getDefaultProfileId(), context, 0
      )
      PreferenceMigrator(activeUserSharedPreferences, profilePrefs)
    }

    // The profile data is read from the store chosen at the top. Empty text or a JSONException
    // gives an empty object, which has no "fetch" key.
    val data: JSONObject = try {
      val profileDataStr = (
        if (CmpConfig.isCmpEnabled && isMultiProfileEnabled) multiProfileHelper!!
        else if (isMultiProfileEnabled) multiProfileHelper!!
        else sharedPreferences
      ).getString("OT_PROFILE_DATA", "")
      if (!CommonStringUtils.isNullOrEmpty(profileDataStr)) JSONObject(profileDataStr!!)
      else JSONObject()
    } catch (e: JSONException) {
      ErrorLogger.logError("error while getting profile data json, err: ", e, Log.ERROR, "OneTrust")
      JSONObject()
    }
    if (data.has("fetch")) {
      try {
        val fetchObject = data.getJSONObject("fetch")
        // getJSONArray throws JSONException when "preferences" is not an array. That is caught
        // below and the result stays false.
        isNewUserProfile = fetchObject.has("preferences") && fetchObject.getJSONArray("preferences").length() == 0
      } catch (e: JSONException) {
        OTLogger.d("authenticatedConsentFlow", Log.ERROR, "Error on parsing profile data.")
      }
    }
    ConsentLogger.logFlag("New user profile flow = ", "authenticatedConsentFlow", Log.DEBUG, isNewUserProfile)
    return isNewUserProfile
  }

  /**
   * Returns a consent snapshot only when the configuration in the active store is "2". Any other
   * value, including the "0" default, gives null.
   */
  fun getExistingProfileConsentSnapshot(): ConsentSnapshot? {
    val sharedPreferences = context.getSharedPreferences(
      "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
    )
    val multiProfileHelper: SharedPreferences?
    val isMultiProfileEnabled: Boolean
    if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
      multiProfileHelper = ActiveProfileHelper(context, sharedPreferences, activeProfileId)
      isMultiProfileEnabled = true
    } else if (PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      multiProfileHelper = LegacyProfileHelper(context, sharedPreferences, activeProfileId)
      isMultiProfileEnabled = true
    } else {
      multiProfileHelper = null
      isMultiProfileEnabled = false
    }

    val activeUserSharedPreferences = context.getSharedPreferences(
      "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", 0
    )
    if (CmpConfig.isCmpEnabled && PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = activeUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      val profilePrefix = ActiveProfileLogBuilder.build(
        Log.DEBUG, "activeprofileId = ", activeProfileId, "OTCMP",
        "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
      )
      val profileManager = ProfileManager(context)
      val profileFileId = profileManager.resolveProfileId(activeProfileId)
      ProfileIdAppender.append(
        profilePrefix, profileFileId ?: profileManager.getDefaultProfileId(), context, 0,
        activeUserSharedPreferences
      )
    } else if (PreferenceBooleans.readBoolean(
        false,
        (if (CmpConfig.isCmpEnabled) ConsentPreferences(context, 0, ".OT_CMP_DEFAULT_USER")
        else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")).sharedPreferences,
        "OT_ENABLE_MULTI_PROFILE"
      )
    ) {
      val activeProfileId = activeUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      val profilePrefix = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
      val profileManager = ProfileManager(context)
      val profileFileId = profileManager.resolveProfileId(activeProfileId)
      ProfileIdAppender.append(
        profilePrefix, profileFileId ?: profileManager.getDefaultProfileId(), context, 0,
        activeUserSharedPreferences
      )
    }

    val preferencesToUse: SharedPreferences =
      if (CmpConfig.isCmpEnabled && isMultiProfileEnabled) multiProfileHelper!!
      else if (isMultiProfileEnabled) multiProfileHelper!!
      else sharedPreferences

    val flowConfig = preferencesToUse.getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0")
    LogHelper.log(Log.DEBUG, "getOTSDKAuthenticatedConsentConfiguration = ", flowConfig, "authenticatedConsentFlow")
    // Under "2" the snapshot is always read from the ".OT_CMP_DEFAULT_USER" store, whatever the
    // CMP state or active profile, and can still be null per loadConsentSnapshot's rules.
    return if (flowConfig != null && "2".equals(flowConfig, true)) {
      loadConsentSnapshot(ConsentPreferences(context, ".OT_CMP_DEFAULT_USER"))
    } else null
  }

  companion object {
    /**
     * Returns true only when the device time is strictly greater than the latest consentDate in
     * sync.preferences. A missing or empty array gives false. Example: a single date of
     * 2023-01-01T00:00:00Z, which is 1672531200000, gives true for a device time of 1672531200001
     * and false for 1672531200000.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun hasNewerConsent(previousProfileLastConsentMilli: Long, syncObject: JSONObject): Boolean {
      // Without a "preferences" key there is nothing to compare against, so the server side is
      // treated as not older.
      if (!syncObject.has("preferences")) return false
      val preferencesArray = syncObject.getJSONArray("preferences")
      if (preferencesArray.length() == 0) return false
      // Starts at 0. Entries without consentDate give 0, and "null" or empty dates give -1, so
      // neither can raise the maximum.
      var recentConsentedTimeMillis: Long = 0
      for (i in 0 until preferencesArray.length()) {
        val preferenceObject: JSONObject = preferencesArray.getJSONObject(i)
        val consentedTimeMillis: Long =
          if (preferenceObject.has("consentDate")) {
            val dateGiven = preferenceObject.getString("consentDate")
            // A malformed date makes Instant.parse throw DateTimeParseException, which is not a
            // JSONException and is not caught by the callers shown here.
            if ("null".equals(dateGiven, true) || CommonStringUtils.isNullOrEmpty(dateGiven)) -1L
            else Instant.parse(dateGiven).toEpochMilli()
          } else 0L
        if (consentedTimeMillis > recentConsentedTimeMillis) recentConsentedTimeMillis = consentedTimeMillis
      }
      OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "recent consented time stamp = $recentConsentedTimeMillis")
      // Compared against the maximum, so a single newer server entry is enough to give false.
      if (previousProfileLastConsentMilli > recentConsentedTimeMillis) return true
      return false
    }

    /**
     * Reads status.profile.code from OTT_FORMATTED_DATA_TO_RETURN. Example:
     * {"status":{"profile":{"code":200}}} gives 200. A missing string, missing level or parse
     * error gives 0.
     */
    @JvmStatic
    fun getProfileSyncStatus(mainConsentSharedPreferences: ConsentPreferences): Int {
      var profileSyncStatusCode = 0
      val profileDataStr: String? = mainConsentSharedPreferences.sharedPreferences.getString("OTT_FORMATTED_DATA_TO_RETURN", null)
      if (profileDataStr != null) {
        try {
          val profileDataObject = JSONObject(profileDataStr)
          if (profileDataObject.has("status")) {
            val statusObject: JSONObject = profileDataObject.getJSONObject("status")
            if (statusObject.has("profile")) {
              val profileObject: JSONObject = statusObject.getJSONObject("profile")
              // getInt throws JSONException for a non-numeric code. That is caught below, and the
              // status stays 0.
              if (profileObject.has("code")) profileSyncStatusCode = profileObject.getInt("code")
            }
          }
        } catch (e: JSONException) {
          ErrorLogger.logError("Error on parsing OT formatted data. Error = ", e, Log.ERROR, "authenticatedConsentFlow")
        }
      }
      OTLogger.d("authenticatedConsentFlow", Log.DEBUG, "Profile sync status = $profileSyncStatusCode")
      return profileSyncStatusCode
    }

    /**
     * Builds a snapshot only when a consent string exists and CmpPreferenceReader gives a non-zero
     * timestamp. Otherwise it returns null, which callers treat as no device consent to sync.
     */
    @JvmStatic
    fun loadConsentSnapshot(consentPreferences: ConsentPreferences): ConsentSnapshot? {
      val consentString = consentPreferences.sharedPreferences.getString("OT_CMP_OT_CONSENT_STR", "")
      if (CommonStringUtils.isNullOrEmpty(consentString)) return null
      // The timestamp is what syncAuthenticatedConsent compares against the server date, and 0
      // returns null.
      val serverConsentTimeStamp: Long = CmpPreferenceReader.readTimestamp(consentPreferences)
      if (serverConsentTimeStamp == 0L) return null
      var gppString = consentPreferences.sharedPreferences.getString("IABGPP_2_String", "")
      // IABGPP_2_String is preferred, and IABTCF_TCString is used only when the GPP string is null
      // or empty.
      if (gppString == null || gppString.isEmpty()) gppString = consentPreferences.sharedPreferences.getString("IABTCF_TCString", "")
      if (CommonStringUtils.isNullOrEmpty(gppString)) gppString = ""
      var gppHeader: String? = consentPreferences.sharedPreferences.getString("IABGPP_HDR_GppString", "")
      if (CommonStringUtils.isNullOrEmpty(gppHeader)) gppHeader = ""
      var addtlConsentString = consentPreferences.sharedPreferences.getString("IABTCF_AddtlConsent", "")
      if (CommonStringUtils.isNullOrEmpty(addtlConsentString)) addtlConsentString = ""
      // consentString was checked with isNullOrEmpty above, and the other three were replaced with
      // "" after the same check.
      return ConsentSnapshot(
        consentString!!, gppString!!, gppHeader!!, addtlConsentString!!, serverConsentTimeStamp
      )
    }
  }
}
