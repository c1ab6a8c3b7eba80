/*
 * Works out a consent value for one group from SharedPreferences data. getConsentStatus first
 * checks the id through isGroupValid against the OT_UI_VALID_GROUP_IDS JSON held in
 * userPreferences. It then runs a series of profile lookups keyed on OT_ACTIVE_PROFILE_ID, each
 * gated by g_2.a and by f_2.b on OT_ENABLE_MULTI_PROFILE. Next it chooses one preferences file,
 * reads the group's entry from OT_CMP_CONSENT_STATUS_MAP or from consentPreferences, and folds the
 * result into 2 or 1. The companion's encodeBits concatenates per-state encodings in the order of
 * a given state array.
 */
package com.lansano.otpublishers.headless.gpp

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.Helper.f_2
import com.lansano.otpublishers.headless.Internal.Helper.i_2
import com.lansano.otpublishers.headless.Internal.Helper.z_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.a_2
import com.lansano.otpublishers.headless.Internal.Preferences.e_2
import com.lansano.otpublishers.headless.Internal.Preferences.h_2
import com.lansano.otpublishers.headless.Internal.profile.d_2
import com.lansano.otpublishers.headless.cmp.g_2
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class GppConsentReader(@JvmField val context: Context) {
    /**
     * Created once per reader from context; isGroupValid reads OT_UI_VALID_GROUP_IDS through its
     * b().
     */
    @JvmField
    val userPreferences = e_2(context, "OTT_DEFAULT_USER")

    /**
     * Returns 0 for an unknown group, 2 when consent was given for the group and 1 otherwise.
     */
    @Throws(JSONException::class)
    fun getConsentStatus(groupId: String?): Int {
        // A null or unlisted group returns 0 before any other preferences are read.
        if (!isGroupValid(groupId)) {
            return 0
        }
        val mainJsonObject = JSONObject()
        JSONObject()
        // Each profile block below has the same shape: with cmpEnabled and f_2.b true the first
        // branch runs, else f_2.b alone decides the second branch, else nothing happens; the
        // preferences handed to f_2.b are the ".OT_CMP_DEFAULT_USER" ones when g_2.a is set and
        // the "OTT_DEFAULT_USER" ones otherwise.
        context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0).let { defaultPrefs ->
            val cmpEnabled = g_2.a
            // Check for multi profile id from proper sharedPreferences
            if (cmpEnabled && f_2.b(
                    false,
                    (if (cmpEnabled) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                // A missing id comes back as an empty string, which is what p then receives.
                val profileIdFromCMP = defaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = z_2.a(
                    3, "activeprofileId = ", profileIdFromCMP, "OTCMP",
                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                )
                val profileManager = d_2(context)
                // When p gives null, o() supplies the value passed on to Helper.e_2.a.
                val profileKey = profileManager.p(profileIdFromCMP)
                com.lansano.otpublishers.headless.Internal.Helper.e_2.a(
                    builder, profileKey ?: profileManager.o(), context, 0, defaultPrefs
                )
            } else if (f_2.b(
                    false,
                    (if (g_2.a) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = defaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profileManager = d_2(context)
                val profileKey = profileManager.p(profileId)
                com.lansano.otpublishers.headless.Internal.Helper.e_2.a(
                    builder, profileKey ?: profileManager.o(), context, 0, defaultPrefs
                )
            }
        }

        // Consulted only in the branch below where g_2.a is false.
        val consentPreferences = com.lansano.otpublishers.headless.Internal.Preferences.g_2(context)
        JSONObject()
        context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0).let { sharedPref ->
            val cmpEnabled = g_2.a
            // Check for multi profile id from proper sharedPreferences
            if (cmpEnabled && f_2.b(
                    false,
                    (if (cmpEnabled) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileIdFromCMP = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                // Same as the first block except that the builder comes from i_2.a rather than
                // z_2.a.
                val builder = i_2.a(
                    3, "activeprofileId = ", profileIdFromCMP, "OTCMP",
                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                )
                val profileManager = d_2(context)
                val profileKey = profileManager.p(profileIdFromCMP)
                com.lansano.otpublishers.headless.Internal.Helper.e_2.a(
                    builder, profileKey ?: profileManager.o(), context, 0, sharedPref
                )
            } else if (f_2.b(
                    false,
                    (if (g_2.a) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profileManager = d_2(context)
                val profileKey = profileManager.p(profileId)
                com.lansano.otpublishers.headless.Internal.Helper.e_2.a(
                    builder, profileKey ?: profileManager.o(), context, 0, sharedPref
                )
            }
        }

        // The concatenated name equals the one opened in the two blocks above; here the
        // preferences and profile id go to a_2 or h_2 instead of Helper.e_2.a.
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0).let { sharedPref ->
            val cmpEnabled = g_2.a
            // Check for multi profile id from proper sharedPreferences
            if (cmpEnabled && f_2.b(
                    false,
                    (if (cmpEnabled) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileIdFromCMP = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.d("OTCMP", 3, "activeprofileId = $profileIdFromCMP")
                a_2(context, sharedPref, profileIdFromCMP)
            } else if (f_2.b(
                    false,
                    (if (g_2.a) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                h_2(context, sharedPref, profileId)
            }
        }

        // Unlike the block above, this name has a dot before OT_CMP_DEFAULT_USER, so a different
        // preferences file is opened.
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", 0).let { sharedPref ->
            val cmpEnabled = g_2.a
            // Check for multi profile id from proper sharedPreferences
            if (cmpEnabled && f_2.b(
                    false,
                    (if (cmpEnabled) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileIdFromCMP = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.d("OTCMP", 3, "activeprofileId = $profileIdFromCMP")
                a_2(context, sharedPref, profileIdFromCMP)
            } else if (f_2.b(
                    false,
                    (if (g_2.a) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                h_2(context, sharedPref, profileId)
            }
        }

        JSONObject()
        JSONObject()
        // Stays empty unless OT_CMP_CONSENT_STATUS_MAP holds text, so group lookups in it
        // otherwise miss.
        var consentStatusJSONObject = JSONObject()
        JSONObject()
        JSONObject()
        JSONObject()
        JSONObject()
        JSONObject()
        // Never filled in this method, so in the g_2.a branch its has() check fails and the value
        // comes from consentStatusJSONObject.
        val consentNonIABGroups = JSONObject()
        JSONObject()
        // Same structure as the first two blocks, but the active profile id is read from the file
        // named with ".OT_CMP_DEFAULT_USER".
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0).let { sharedPref ->
            val cmpEnabled = g_2.a
            // Check for multi profile id from proper sharedPreferences
            if (cmpEnabled && f_2.b(
                    false,
                    (if (cmpEnabled) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileIdFromCMP = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = i_2.a(
                    3, "activeprofileId = ", profileIdFromCMP, "OTCMP",
                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                )
                val profileManager = d_2(context)
                val profileKey = profileManager.p(profileIdFromCMP)
                com.lansano.otpublishers.headless.Internal.Helper.e_2.a(
                    builder, profileKey ?: profileManager.o(), context, 0, sharedPref
                )
            } else if (f_2.b(
                    false,
                    (if (g_2.a) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profileManager = d_2(context)
                val profileKey = profileManager.p(profileId)
                com.lansano.otpublishers.headless.Internal.Helper.e_2.a(
                    builder, profileKey ?: profileManager.o(), context, 0, sharedPref
                )
            }
        }

        // Pick the active profile's preferences when multi profile is enabled, else the default ones
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0).let { sharedPref ->
                var legacyPreferences: SharedPreferences? = null
                // Kotlin requires this val and isMultiProfileEnabled to be assigned on every
                // branch, which is why the else branch sets both.
                val multiProfilePreferences: SharedPreferences?
                val isMultiProfileEnabled: Boolean
                val cmpEnabled = g_2.a
                // Check for multi profile id from proper sharedPreferences
                if (cmpEnabled && f_2.b(
                        false,
                        (if (cmpEnabled) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileIdFromCMP = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.d("OTCMP", 3, "activeprofileId = $profileIdFromCMP")
                    multiProfilePreferences = a_2(context, sharedPref, profileIdFromCMP)
                    isMultiProfileEnabled = true
                } else if (f_2.b(
                        false,
                        (if (g_2.a) e_2(context, 0, ".OT_CMP_DEFAULT_USER") else e_2(context, 0, "OTT_DEFAULT_USER")).b(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    // Only this branch sets legacyPreferences, so it stays null on the other two.
                    legacyPreferences = h_2(context, sharedPref, profileId)
                    multiProfilePreferences = null
                    isMultiProfileEnabled = true
                } else {
                    multiProfilePreferences = null
                    isMultiProfileEnabled = false
                }
                // Outcomes: g_2.a with multi profile gives a_2's result, multi profile without
                // g_2.a gives h_2's result, and no multi profile gives the OT_CMP_DEFAULT_USER
                // file opened above; a null pick makes the trailing !! throw NullPointerException,
                // which the JSONException handler below does not catch.
                if (g_2.a && isMultiProfileEnabled) {
                    multiProfilePreferences
                } else if (isMultiProfileEnabled) legacyPreferences else sharedPref
            }!!

        // An absent or empty entry keeps the empty object; text that isn't a JSON object throws
        // JSONException here, outside the try, and leaves the method.
        val jsonStr = sharedPreferences.getString("OT_CMP_CONSENT_STATUS_MAP", "")
        if (!jsonStr.isNullOrEmpty()) {
            consentStatusJSONObject = JSONObject(jsonStr)
        }
        // Malformed text in any of these entries ends the method with JSONException just as for
        // the status map.
        val liStr = sharedPreferences.getString("OT_CMP_LI_STATUS_MAP", "")
        if (!liStr.isNullOrEmpty()) {
            JSONObject(liStr)
        }
        val sdkStr = sharedPreferences.getString("OT_CMP_SDK_IDS", "")
        if (!sdkStr.isNullOrEmpty()) {
            JSONObject(sdkStr)
        }
        val awgStr = sharedPreferences.getString("OT_CMP_ALWAYS_ACTIVE_GROUPS", "")
        if (!awgStr.isNullOrEmpty()) {
            JSONObject(awgStr)
        }
        val asdkStr = sharedPreferences.getString("OT_CMP_ALWAYS_ACTIVE_SDKS", "")
        if (!asdkStr.isNullOrEmpty()) {
            JSONObject(asdkStr)
        }

        // by default, no consent is given
        var purposeConsent = -1
        // Only the lookup is guarded: getInt on a value that isn't a number throws JSONException,
        // which is logged through a_2.b and turns into -1.
        try {
            purposeConsent = if (!g_2.a) {
                // mainJsonObject is empty, so this branch always falls to
                // consentPreferences.b(groupId).
                if (mainJsonObject.has(groupId)) mainJsonObject.getInt(groupId) else consentPreferences.b(groupId)
            } else when {
                consentNonIABGroups.has(groupId) ->
                    if (consentNonIABGroups.optBoolean(groupId)) 1 else 0

                // A group absent from the status map keeps -1, the same outcome as no consent.
                consentStatusJSONObject.has(groupId) -> consentStatusJSONObject.getInt(groupId)

                else -> -1
            }
        } catch (e: JSONException) {
            com.lansano.otpublishers.headless.Internal.Helper.a_2.b(
                "Error while getting updated value of Purpose Consent ", e, 6, "CustomGroupDetails"
            )
            purposeConsent = -1
        }
        // Only a stored 1 counts as given: 1 returns 2, while 0, -1 or any other number returns 1,
        // so a valid group never yields 0.
        return if (purposeConsent == 1) 2 else 1
    }

    /**
     * When d_2.p(groupId) is true the result is false without reading preferences; otherwise ids
     * compare case-insensitively, since the whole stored JSON text and the id are lowercased with
     * Locale.ENGLISH, so a key "C0001" matches groupId "c0001" and case mapping stays the same on
     * every device language.
     */
    @Throws(JSONException::class)
    fun isGroupValid(groupId: String?) =
        if (!com.lansano.otpublishers.headless.Internal.d_2.p(groupId)) {
            userPreferences.b().getString("OT_UI_VALID_GROUP_IDS", "").let {
                // Stored text that isn't a JSON object makes the constructor throw JSONException,
                // as the annotation declares.
                !com.lansano.otpublishers.headless.Internal.d_2.p(it) &&
                    JSONObject(it.lowercase(Locale.ENGLISH)).has(
                        groupId!!.lowercase(Locale.ENGLISH))
            }
        } else {
            false
        }

    companion object {
        @JvmStatic
        fun encodeBits(stateValues: HashMap<String, Int>, states: Array<String>): StringBuilder {
            var encodedBits = StringBuilder()
            for (state in states) {
                stateValues[state]?.let {
                    encodedBits.append(com.lansano.otpublishers.headless.gpp.g_2.a(it, 2))
                }
            }
            return encodedBits
        }
    }
}
