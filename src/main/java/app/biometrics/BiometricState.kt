/*
 * Holds biometric-login settings; a fresh instance means disabled, first login, and no recorded
 * rejection.
 */
package app.biometrics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.biometrics.models.BiometricState")
data class BiometricState(
  val isEnabled: Boolean = false,
  val isFirstLogin: Boolean = true,
  val lastRejectionDate: String? = null
)
