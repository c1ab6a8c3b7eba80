/*
 * Describes an image pager: each image URL paired with an optional media type, alignment, overlay
 * and zoom flags, the selected page starting at zero, and favourite status. isFavourite defaults
 * to a new flow holding false.
 */
package app.pdp.state

import kotlin.Pair as Pair2
import media.MediaType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow as ReadOnlyValue
import androidx.compose.ui.Alignment.Horizontal as Alignment

data class ImagePagerData(
    val imageUrls: List<Pair2<String, MediaType?>>,
    val horizontalAlignment: Alignment,
    val overlay: String = "",
    val shouldShowOverlay: Boolean = false,
    val hasZoomIconOverlay: Boolean = false,
    val currentImagePagerPosition: Int = 0,
    val shouldDisplayFavourites: Boolean = false,
    val isFavourite: ReadOnlyValue<Boolean> = MutableStateFlow(false),
    val isEnhancedIndicatorEnabled: Boolean = false,
)
