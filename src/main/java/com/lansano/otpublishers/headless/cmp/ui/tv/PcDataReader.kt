/*
 * Loads the stored preference-center payload for TV screens by first choosing which
 * SharedPreferences to read, then fetching the "OT_CMP_PC_DATA" string from it. The store starts
 * as the default CMP user file. When the multi-profile flag is on, it is replaced by an
 * ActiveProfileHelper in CMP preferences mode, or by a LegacyProfileHelper otherwise; each helper
 * is built over the default file and the stored active profile id. readPcData turns the JSON into
 * a PCData through UcpDataProvider, while getPcDataJson returns the raw JSONObject. Both return
 * null when no payload is stored.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.lansano.otpublishers.headless.Internal.Helper.PreferenceBooleans
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.ActiveProfileHelper
import com.lansano.otpublishers.headless.Internal.Preferences.ConsentPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.LegacyProfileHelper
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.UcpDataProvider
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData

import org.json.JSONObject

/**
 * Holds no state, so each call re-reads preferences and reflects the latest stored profile and
 * payload.
 */
object PcDataReader {

    @JvmStatic
    fun readPcData(context: Context): PCData? {
        // This default store is read directly when multi-profile is off. It is also the file
        // handed to either profile helper and the source of the active profile id.
        var preferences: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        // This flag decides whether the active-profile path is tried and, further down, which
        // helper replaces the store.
        val useCmpPrefs = CmpConfig.useCmpPrefs
        var isMultiProfileEnabled = false
        var activeProfileHelper: ActiveProfileHelper? = null
        var legacyProfileHelper: LegacyProfileHelper? = null

        if (useCmpPrefs) {
            val consentPreferences =
                if (CmpConfig.useCmpPrefs) ConsentPreferences(
                    context,
                    0,
                    ".OT_CMP_DEFAULT_USER"
                ) else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")
            // A missing flag reads as false, so multi-profile stays off unless it has been stored.
            isMultiProfileEnabled = PreferenceBooleans.getBoolean(
                false,
                consentPreferences.getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
            if (isMultiProfileEnabled) {
                // An empty string comes back when no id is stored, and it is passed to the helper
                // as is.
                val activeProfileFromPrefs = preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileFromPrefs")
                activeProfileHelper = ActiveProfileHelper(context, preferences, activeProfileFromPrefs)
            }
        }

        // This block runs when CMP mode is off, or when it is on but the flag read false. The flag
        // is read again from the consent store that CmpConfig.useCmpPrefs selects.
        if (activeProfileHelper == null) {
            val consentPreferences =
                if (CmpConfig.useCmpPrefs) ConsentPreferences(
                    context,
                    0,
                    ".OT_CMP_DEFAULT_USER"
                ) else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")
            isMultiProfileEnabled = PreferenceBooleans.getBoolean(
                false,
                consentPreferences.getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
            if (isMultiProfileEnabled) {
                val activeProfileFromPrefs = preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                // Only the legacy helper is built here; below, it replaces the store when CMP mode
                // is off.
                legacyProfileHelper = LegacyProfileHelper(context, preferences, activeProfileFromPrefs)
            }
        }

        // Choosing the store: CMP on with the flag on gives the active helper, CMP off with the
        // flag on gives the legacy helper, and the flag off keeps the default file.
        if (useCmpPrefs && isMultiProfileEnabled) {
            preferences = activeProfileHelper!!
        } else if (isMultiProfileEnabled) {
            preferences = legacyProfileHelper!!
        }

        // The empty default means no payload, so a missing key and a stored empty string both give
        // a null result.
        val pcDataJsonString = preferences.getString("OT_CMP_PC_DATA", "")
        return if (pcDataJsonString.isNullOrEmpty()) {
            null
        } else {
            // JSONObject throws JSONException on malformed text, and nothing here catches it, so
            // the caller receives it.
            val pcDataJson = JSONObject(pcDataJsonString)
            val ucpDataProvider = UcpDataProvider(22, context)
            // The result of parsePcData is returned unchanged.
            ucpDataProvider.parsePcData(pcDataJson, false)
        }
    }

    /**
     * Uses the same store selection as readPcData, so changes to the profile rules must go into
     * both methods. It returns the JSON without converting it to a model.
     */
    @JvmStatic
    fun getPcDataJson(context: Context): JSONObject? {
        var preferences: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        val useCmpPrefs = CmpConfig.useCmpPrefs
        var isMultiProfileEnabled = false
        var activeProfileHelper: ActiveProfileHelper? = null
        var legacyProfileHelper: LegacyProfileHelper? = null

        if (useCmpPrefs) {
            val consentPreferences =
                if (CmpConfig.useCmpPrefs) ConsentPreferences(
                    context,
                    0,
                    ".OT_CMP_DEFAULT_USER"
                ) else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")
            isMultiProfileEnabled = PreferenceBooleans.getBoolean(
                false,
                consentPreferences.getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
            if (isMultiProfileEnabled) {
                val activeProfileFromPrefs = preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileFromPrefs")
                activeProfileHelper = ActiveProfileHelper(context, preferences, activeProfileFromPrefs)
            }
        }

        if (activeProfileHelper == null) {
            val consentPreferences =
                if (CmpConfig.useCmpPrefs) ConsentPreferences(
                    context,
                    0,
                    ".OT_CMP_DEFAULT_USER"
                ) else ConsentPreferences(context, 0, "OTT_DEFAULT_USER")
            isMultiProfileEnabled = PreferenceBooleans.getBoolean(
                false,
                consentPreferences.getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
            if (isMultiProfileEnabled) {
                val activeProfileFromPrefs = preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                legacyProfileHelper = LegacyProfileHelper(context, preferences, activeProfileFromPrefs)
            }
        }

        if (useCmpPrefs && isMultiProfileEnabled) {
            preferences = activeProfileHelper!!
        } else if (isMultiProfileEnabled) {
            preferences = legacyProfileHelper!!
        }
        val pcDataJsonString = preferences.getString("OT_CMP_PC_DATA", "")
        // Returns null on a missing or empty payload; malformed text throws from the JSONObject
        // constructor below.
        if (pcDataJsonString.isNullOrEmpty()) {
            return null
        }
        val pcDataJson = JSONObject(pcDataJsonString)
        return pcDataJson
    }
}
