/*
 * Implements ConfigProvider from app services, shared preferences and consent state, reading its
 * source again on every call.
 */
package app.webview2

import android.app.Application
import app.evvoro.api.AppControlService
import app.evvoro.api.FeatureFlags
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import kotlinx.serialization.builtins.serializer

class WebViewConfig(private val headerProvider: AppControlService,private val settings: FeatureFlags,private val userContext: ConsentManager,application: Application) :
    ConfigProvider {

    private val personaPreference: KeyValueStore<String> =  SharedPrefsStore(application,"personaOverride",String.serializer())

    override suspend fun getHeaders(): Map<String, String> {
        val base = linkedMapOf("X-NXAPIKey" to "<API_KEY>")

        // Access headers are added after the key, so one named X-NXAPIKey would replace it, while
        // insertion order is kept; a null result leaves only the key.
        return base.apply {
            headerProvider.getInternalAccessHeaders()?.let {
                putAll(it)
            }
        }
    }

    override suspend fun isAppPersonalisationEnabled(): Boolean {
        // The flag is read only when consent is granted, and it defaults to false when unset.
        return if(userContext.isAllowed(ConsentBucket.AppPersonalisation)) {
            settings.getBoolean("app.nextadsordercomplete.is-enabled", false)
        }else false
    }

    override fun getPersonaOverride(): String {
        // When no value is stored, an empty string is returned.
        return personaPreference["personaOverride"] ?: ""
    }

}
