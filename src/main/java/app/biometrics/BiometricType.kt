/*
 * Lists the biometric kinds, each with a private string id and an optional icon.
 */
package app.biometrics

import androidx.annotation.DrawableRes
import uk.co.welnevio.android.R

enum class BiometricType(
  private val id: String,
  @param:DrawableRes
  val iconRes: Int?
) {
  FINGERPRINT("FINGERPRINT", R.drawable.android_fingerprint),
  FACE("FaceID", R.drawable.android_face),
  /**
   * DISABLED and NONE have no icon.
   */
  DISABLED("Disabled", null),
  NONE("None", null)
}
