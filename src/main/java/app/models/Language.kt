/*
 * Defines one language's settings, decoded with kotlinx.serialization from PascalCase keys, plus a
 * shared fallback instance for when no language is available.
 */
package app.models

import app.story.mapper.StoryMapper
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName is the name written as type info in polymorphic serialization. If a
 * key is missing, isEnabled decodes as true and languageCodeAlpha2 is derived from languageTag
 * through StoryMapper. languageCodeAlpha2 has no SerialName, so its key is the property name
 * itself.
 */
@Serializable
@SerialName("totalplatform.appcontrol.repository.models.Language")
data class Language(
    @SerialName("IsDefault")
    val isDefault: Boolean,
    @SerialName("IsEnabled")
    val isEnabled: Boolean = true,
    @SerialName("IsRightToLeft")
    val isRightToLeft: Boolean,
    @SerialName("SaleOverlayUrl")
    val saleOverlayURL: String,
    @SerialName("LanguageTag")
    val languageTag: String,
    val languageCodeAlpha2: String = with(StoryMapper) { languageTag.toTwoLetterCode() },
    @SerialName("LanguageTitle")
    val languageTitle: String,
    @SerialName("ZendeskUrl")
    val zendeskURL: String?,
    @SerialName("CmsBaseUrl")
    val cmsBaseURL: String,
    @SerialName("Onboarding")
    val onboarding: Onboarding?
) {
    companion object {
        @JvmField
        val DEFAULT = Language(
            isDefault = false,
            isEnabled = true,
            isRightToLeft = false,
            saleOverlayURL = "",
            languageTag = "",
            languageTitle = "",
            zendeskURL = null,
            cmsBaseURL = "",
            onboarding = null
        )
    }
}
