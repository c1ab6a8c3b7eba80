/*
 * Groups the activity, biometric service and settings holder that a biometric prompt needs
 * together.
 */
package app.biometric

import androidx.fragment.app.FragmentActivity as y_2
import app.playback.Player
import app.security.BiometricService

internal class BiometricAuthHandler(
    val activity: y_2,
    val biometricService: BiometricService,
    val appSettings: Player
)
