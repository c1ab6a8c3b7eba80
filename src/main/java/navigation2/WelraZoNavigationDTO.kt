/*
 * Serializable wrapper holding one Navigation, read from and written to the key navigation.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.heronavigation.models.WelraZoNavigationDTO")
data class WelraZoNavigationDTO(
    val navigation: Navigation
)
