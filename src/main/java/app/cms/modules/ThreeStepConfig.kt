package app.cms.modules

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Colours of the three-step module, read from the `ThreeStep*` keys.
 * Every colour that is missing stays an empty string.
 */
@Serializable
@SerialName("totalplatform.core.evvoro.model.modules.ThreeStepConfig")
data class ThreeStepConfig(
    @SerialName("ThreeStepBackground")
    val backgroundColor: String = "",
    @SerialName("ThreeStepDivider")
    val dividerColor: String = "",
    @SerialName("ThreeStepFooterText")
    val footerTextColor: String = "",
    @SerialName("ThreeStepStroke")
    val strokeColor: String = "",
)
