/*
 * Reads the consent-mode flag from the scope's FeatureFlags, passing false as the default value.
 */
package app.di16

import app.evvoro.api.FeatureFlags
import org.koin.core.scope.Scope

suspend fun isConsentModeEnabled(scope: Scope): Boolean {
    val featureFlags: FeatureFlags = scope.get()
    val isConsentModeEnabled = featureFlags.getBoolean("app.consentmode-onetrust.is-enabled", false)
    return isConsentModeEnabled
}
