package app.settings3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The [SettingsCodableStoreModel] is a codable data structure. It holds the stored settings
 * properties that was selected.
 * @property isKeepMeLoggedInEnabled The state of "Keep Me Logged In".
 * @property isBiometricEnabled The state of biometric authentication.
 * @property hasUserExplicitlyOptedInToAutoInject The state of the auto inject opt in prompt.
 */
@Serializable
@SerialName("totalplatform.agents.appsettings.models.SettingsCodableStoreModel")
public data class SettingsCodableStoreModel(
    val isKeepMeLoggedInEnabled: Boolean = false,
    val isBiometricEnabled: Boolean = false,
    val hasUserExplicitlyOptedInToAutoInject: Boolean = false,
)
