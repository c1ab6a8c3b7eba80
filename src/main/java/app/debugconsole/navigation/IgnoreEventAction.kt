/*
 * A feature-flag callback that does nothing with the flag it receives.
 */
package app.debugconsole.navigation

import app.config.FeatureFlag

internal class IgnoreEventAction : (FeatureFlag) -> kotlin.Unit {
  override fun invoke(it: FeatureFlag) {
  }
}
