/*
 * Holds a UI configuration in LiveData and reads the banner title and description from it, falling
 * back to top-level config text. A nested factory builds the view model and decides which
 * SharedPreferences it receives. It first reads a multi-profile flag from CMP or default consent
 * preferences, depending on ButtonDefaults.cmpEnabled. When the flag is on, it wraps the
 * default-user preferences in a profile helper keyed by the stored active profile id. If no SDK is
 * passed in, the factory creates a new one from the application.
 */
package com.lansano.otpublishers.headless.UI.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lansano.otpublishers.headless.Internal.Helper.PreferenceBooleans
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.ActiveProfileHelper
import com.lansano.otpublishers.headless.Internal.Preferences.ConsentPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.LegacyProfileHelper
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.DataModels.UIConfig
import com.lansano.otpublishers.headless.cmp.ButtonDefaults

class CmpViewModel(
    application: Application,
    val sdk: OTPublishersHeadlessSDK,
    val sharedPreferences : SharedPreferences
) : AndroidViewModel(application) {

    val mutableConfig = MutableLiveData<UIConfig>()
    /**
     * Both properties refer to the same MutableLiveData instance, so a value posted through either
     * one reaches every observer.
     */
    val config: MutableLiveData<UIConfig> = mutableConfig

    // Banner title text, falling back to the config title when empty
    fun getTitle(): String? {
        // A null anywhere in the chain also triggers the fallback. For example, banner text ""
        // with title "Privacy" returns "Privacy".
        return mutableConfig.value?.bannerProperty?.titleProperty?.text?.takeIf { it.isNotEmpty() }
            ?: mutableConfig.value?.title
    }

    // Banner description text, falling back to the config description when empty
    fun getDescription(): String? {
        return mutableConfig.value?.bannerProperty?.descriptionProperty?.text?.takeIf { it.isNotEmpty() }
            ?: mutableConfig.value?.description
    }

    class CmpViewModelFactory(
        val application: Application,
        val sdk: OTPublishersHeadlessSDK?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel > create(modelClass: Class<T>): T {
            val sharedPreference: SharedPreferences  = application.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var sharedPref: SharedPreferences = sharedPreference
            // The flag defaults to false when the key is absent, so profile scoping stays off
            // unless the flag is explicitly stored.
            val multiProfileEnabled = if (ButtonDefaults.cmpEnabled) {
                PreferenceBooleans.getBoolean(
                    false,
                    ConsentPreferences(application, 0, ".OT_CMP_DEFAULT_USER").getPreferences(), "OT_ENABLE_MULTI_PROFILE")
            } else {
                PreferenceBooleans.getBoolean(
                    false,
                    ConsentPreferences(application, 0, "OTT_DEFAULT_USER").getPreferences(), "OT_ENABLE_MULTI_PROFILE")
                }

            // With multiple profiles, preferences are scoped to the active profile
            if (multiProfileEnabled) {
                // The id comes from the default-user file opened above, not from the consent
                // preferences the flag was read from.
                val profileId = sharedPreference.getString("OT_ACTIVE_PROFILE_ID", "")
                sharedPref = if (ButtonDefaults.cmpEnabled) {
                    OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $profileId")
                    ActiveProfileHelper(application, sharedPreference, profileId)
                } else {
                    LegacyProfileHelper(application, sharedPreference, profileId)
                }
            }
            // The returned instance is always a CmpViewModel, whatever modelClass was requested.
            return CmpViewModel(application,sdk ?: OTPublishersHeadlessSDK(application), sharedPreferences = sharedPref) as T
        }
    }
}
