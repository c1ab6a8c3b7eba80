/*
 * Groups the search banner type names and the default override style, a 72 by 72 dp image clipped
 * to a circle.
 */
package app.plp2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp

object SearchBannerConfig {

    enum class SearchBannerType(val type: String) {
        UNKNOWN(""),
        ROUNDELS("roundels"),
        CHIP("chips");

        companion object
    }

    val defaultOverrideStyles = OverrideStyles(ImageSize(72.dp, 72.dp), CircleShape)
}
