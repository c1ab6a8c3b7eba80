/*
 * Builds the preference center's vendor list for the UI. loadItems reads group data from one of
 * two places: the CMP shared preferences, switched to the active profile's store when
 * multi-profile is enabled, or the SDK's legacy preference center data. It merges that data with
 * the current item ids and maps each entry to a VendorItem whose consent state comes from the SDK.
 * Before reading, it runs the legacy preference transfer for the default and CMP stores.
 * updateItems applies the search query and then recomputes whether Reject All is shown.
 * hasPendingConsent checks item ids, or purposeIds as a fallback, against purposeStore.
 */
package com.lansano.otpublishers.headless.UI.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lansano.otpublishers.headless.Internal.Helper.ActiveProfileLogBuilder
import com.lansano.otpublishers.headless.Internal.Helper.CmpDataHelper
import com.lansano.otpublishers.headless.Internal.Helper.DataHelper
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceBooleans
import com.lansano.otpublishers.headless.Internal.Helper.VendorListMerger
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpProfileSharedPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.ConsentPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceMigrator
import com.lansano.otpublishers.headless.Internal.Preferences.ProfileSharedPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.SharedPreferencesProvider
import com.lansano.otpublishers.headless.Internal.ProfileStorage
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.DataModels.ConsentState
import com.lansano.otpublishers.headless.UI.DataModels.SummaryData
import com.lansano.otpublishers.headless.UI.DataModels.VendorItem
import com.lansano.otpublishers.headless.UI.extensions.getStringOr
import com.lansano.otpublishers.headless.UI.extensions.requireValue
import com.lansano.otpublishers.headless.cmp.CmpConfig

import org.json.JSONArray
import org.json.JSONObject

/**
 * purposeStore is read only by hasPendingConsent here; every view-facing result leaves through the
 * LiveData fields.
 */
class PreferenceCenterViewModel(
    application: Application,
    val purposeStore: ConsentPreferences
) : AndroidViewModel(application) {

    val cmpHelper = CmpDataHelper(application)
    val dataHelper = DataHelper(application)

    /**
     * Needed by the non-CMP path of loadItems, which returns early while this is null; each item's
     * consent status is also read from it.
     */
    var sdk: OTPublishersHeadlessSDK? = null
    var profileId: String? = null
    var language: String? = null
    var country: String? = null

    var isEnabled = true
    var hasLoaded = false

    val summaryLiveData = MutableLiveData<SummaryData>()
    /**
     * Starts as an empty list, so requireValue in updateRejectAllVisibility has a value before the
     * first load.
     */
    val itemsLiveData = MutableLiveData<List<VendorItem>>(emptyList())

    var purposeIds: Array<String> = emptyArray()
    /**
     * Passed to VendorListMerger in loadItems; hasPendingConsent uses purposeIds instead when this
     * is empty.
     */
    val itemIdsLiveData = MutableLiveData<List<String>>(emptyList())

    /**
     * True when no shown item is denied; set only by updateRejectAllVisibility.
     */
    val rejectAllVisible = MutableLiveData<Boolean>()

    var vendorsFilter: String? = null
    /**
     * Empty means no filtering; updateItems matches it case-insensitively against item names.
     */
    var searchQuery = ""

    val pendingItems = mutableListOf<String>()
    val itemCache = mutableMapOf<String, Any>()

    fun loadItems() {
        // Runs before any store is read, covering both the default and CMP preference files.
        transferLegacySharedPreferences()

        val groups = if (CmpConfig.isCmp) {
            val context: Context = getApplication<Application>()
            var cmpSp: SharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
            )
            // With multi-profile enabled, reads go to the active profile's store; otherwise
            // activeProfilePreferences returns null and the default CMP file is kept.
            cmpSp = activeProfilePreferences(context, cmpSp) ?: cmpSp

            val consentData = ProfileStorage.readConsentData(cmpSp, cmpSp)
            val liStatusMap = cmpSp.getString("OT_CMP_LI_STATUS_MAP", null)
            // Stored values are parsed only so that malformed JSON fails here
            if (!consentData.isNullOrEmpty()) {
                JSONObject(consentData)
            }
            if (!liStatusMap.isNullOrEmpty()) {
                JSONObject(liStatusMap)
            }

            val pcGroups = cmpSp.getString("OT_CMP_PC_GROUPS", "")
            // A missing or empty value yields an empty array, so the merge below still gets
            // groups.
            if (!pcGroups.isNullOrEmpty()) JSONArray(pcGroups) else JSONArray()
        } else {
            // No SDK or no legacy data ends the load early and leaves the current items unchanged.
            val legacyData = sdk?.getLegacyPreferenceCenterData() ?: return
            // A missing or non-array Groups entry becomes an empty array rather than an exception.
            legacyData.runCatching { getJSONArray("Groups") }.getOrDefault(JSONArray())
        }

        // Each merged entry is read with getJSONObject below, so every element must be a JSON
        // object.
        val mergedItems = VendorListMerger.merge(itemIdsLiveData.requireValue(), groups)

        updateItems(
            (0 until mergedItems.length())
                .map { i -> mergedItems.getJSONObject(i) }
                .map { item ->
                    val sdkId = item.getStringOr("SdkId", "-1")
                    val sdkConsent = sdk!!.getConsentStatusForSDKId(sdkId)

                    val name = item.getStringOr("Name", "")
                    // Description stays null when absent, unlike Name, which falls back to an
                    // empty string.
                    val description = item.runCatching { getString("Description") }.getOrNull()

                    // Status 0 maps to Deny and 1 to Grant; any other value, such as -1, gives
                    // NoToggle, which the Reject All check does not count as a denial.
                    val consentState = when (sdkConsent) {
                        0 -> ConsentState.Deny
                        1 -> ConsentState.Grant
                        else -> ConsentState.NoToggle
                    }

                    VendorItem(sdkId, name, description, consentState)
                }
        )
    }

    private fun transferLegacySharedPreferences(
        context: Context = getApplication<Application>()
    ) {
        migrateToActiveProfile(
            context,
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
        )
        activeProfilePreferences(
            context,
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
        )
        activeProfilePreferences(
            context,
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", 0)
        )
        migrateToActiveProfile(
            context,
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
        )
    }

    private fun isMultiProfileEnabled(context: Context): Boolean {
        // In CMP mode the flag is read from the .OT_CMP_DEFAULT_USER store, otherwise from
        // OTT_DEFAULT_USER.
        val preferences = (if (CmpConfig.isCmp) {
            SharedPreferencesProvider(context, 0, ".OT_CMP_DEFAULT_USER")
        } else {
            SharedPreferencesProvider(context, 0, "OTT_DEFAULT_USER")
        }).getPreferences()
        return PreferenceBooleans.getBoolean(false, preferences, "OT_ENABLE_MULTI_PROFILE")
    }

    // Moves the given default preferences into the active profile's preferences file
    private fun migrateToActiveProfile(context: Context, defaultSp: SharedPreferences) {
        // This branch returns, so the generic branch below, whose condition would also hold, does
        // not run a second time for the same store.
        if (CmpConfig.isCmp && isMultiProfileEnabled(context)) {
            val activeProfileId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "")
            // The profile file name is this builder's text followed by the active profile's
            // storage name, or the default storage name when getProfileStorageName returns null.
            val nameBuilder = ActiveProfileLogBuilder.build(
                3, "activeprofileId = ", activeProfileId, "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
            )
            val profileManager = ProfileManager(context)
            val profileName = profileManager.getProfileStorageName(activeProfileId)
            val profileSp = context.getSharedPreferences(
                nameBuilder.append(profileName ?: profileManager.getDefaultStorageName()).toString(), 0
            )
            PreferenceMigrator(defaultSp, profileSp)
            return
        }
        if (isMultiProfileEnabled(context)) {
            val activeProfileId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "")
            // Non-CMP profile files use the OTT_USER_ prefix with the same storage-name choice as
            // above.
            val nameBuilder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
            val profileManager = ProfileManager(context)
            val profileName = profileManager.getProfileStorageName(activeProfileId)
            val profileSp = context.getSharedPreferences(
                nameBuilder.append(profileName ?: profileManager.getDefaultStorageName()).toString(), 0
            )
            PreferenceMigrator(defaultSp, profileSp)
        }
    }

    // Returns the active profile's preferences, or null when multi-profile is disabled
    private fun activeProfilePreferences(context: Context, defaultSp: SharedPreferences): SharedPreferences? {
        // Checked before the generic case so CMP mode gets CmpProfileSharedPreferences; an unset
        // active id reads as an empty string.
        if (CmpConfig.isCmp && isMultiProfileEnabled(context)) {
            val activeProfileId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.d("OTCMP", 3, "activeprofileId = $activeProfileId")
            return CmpProfileSharedPreferences(context, defaultSp, activeProfileId)
        }
        if (isMultiProfileEnabled(context)) {
            val activeProfileId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "")
            return ProfileSharedPreferences(context, defaultSp, activeProfileId)
        }
        return null
    }

    private fun updateItems(newItems: List<VendorItem>) {
        // Example: query "ad" keeps "AdNetwork" and "Ad Sync" but drops "Analytics".
        val vendorItems = if (searchQuery.isNotEmpty()) {
            newItems.filter { it.name.contains(searchQuery, ignoreCase = true) }
        } else newItems

        itemsLiveData.value = vendorItems
        // Recomputed after every update, so visibility follows the filtered list rather than the
        // full one.
        updateRejectAllVisibility()
    }

    fun hasPendingConsent(): Boolean {
        // A null or empty id list falls back to purposeIds; if both are empty the result is false,
        // because any finds nothing.
        val ids = itemIdsLiveData.value.takeUnless { it.isNullOrEmpty() } ?: purposeIds.toList()
        return ids.any { !purposeStore.isPurposeConsented(it) }
    }

    fun updateRejectAllVisibility() {
        // Example: items Grant and NoToggle show Reject All, and one added Deny hides it; an empty
        // list shows it.
        val shouldBeVisible = itemsLiveData.requireValue().none { it.consentState == ConsentState.Deny }
        rejectAllVisible.value = shouldBeVisible
    }

    class ViewModelFactory(val application: Application) : ViewModelProvider.Factory {
        /**
         * Each created view model gets its own ConsentPreferences built from the same application.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PreferenceCenterViewModel(
            application = application,
            purposeStore = ConsentPreferences(application)
        ) as T
    }
}
