/*
 * Models the kinds of teaser a CMS module can carry as one closed hierarchy of immutable data
 * classes, each with an id, so callers can branch over the five variants. Four variants carry a
 * target, nullable validFrom and validTo strings, and styling through the TextStyle class. The
 * Picture and Video variants also carry a call-to-action list aligned with a Compose TextAlign.
 */
package app.cms.modules

import androidx.compose.ui.text.style.TextAlign

/**
 * Being sealed, every subclass is declared here, so a when over Teaser needs no else branch once
 * all five cases are listed.
 */
sealed class Teaser() {
    data class ButtonTeaser(
        val id: String,
        val target: String,
        val buttonText: String,
        val isButtonVisible: Boolean,
        val buttonStyle: ButtonStyle,
        val textStyle: TextStyle,
        val validTo: String?,
        val validFrom: String?,
        val masID: String?
    ) : Teaser()

    /**
     * Carries only an id, with no target, content or validity window.
     */
    data class NoTeaser(
        val id: String
    ) : Teaser()

    data class PictureTeaser(
        val id: String,
        val title: String,
        val buttonLabel: String,
        val isButtonVisible: Boolean,
        val target: String,
        val width: Float?,
        val aspectRatio: Float?,
        val imageURL: Any?,
        val masID: String,
        val validTo: String?,
        val validFrom: String?,
        val text: String?,
        val kickerText: String?,
        val kickerTextStyle: TextStyle,
        val titleTextStyling: TextStyle,
        val teaserTextPlainStyling: TextStyle,
        val callToActions: List<CallToAction>,
        val callToActionTextAlignment: TextAlign
    ) : Teaser()

    data class TextTeaser(
        val id: String,
        val kickerText: String,
        val kickerTextStyle: TextStyle,
        val text: String,
        val title: String,
        val titleTextStyling: TextStyle,
        val teaserTextPlainStyling: TextStyle,
        val target: String,
        val masID: String,
        val validTo: String?,
        val validFrom: String?
    ) : Teaser()

    /**
     * Data-class equality compares all eighteen fields, including the contents of the
     * callToActions list.
     */
    data class VideoTeaser(
        val id: String,
        val title: String,
        val buttonLabel: String,
        val buttonStyle: ButtonStyle,
        val isButtonVisible: Boolean,
        val target: String,
        val videoURL: String,
        val posterURL: String,
        val isAutoPlaying: Boolean,
        val isLooping: Boolean,
        val isMuted: Boolean,
        val isShowingControls: Boolean,
        val masID: String,
        val validTo: String?,
        val validFrom: String?,
        val titleTextStyling: TextStyle,
        val callToActions: List<CallToAction>,
        val callToActionTextAlignment: TextAlign
    ) : Teaser()
}
