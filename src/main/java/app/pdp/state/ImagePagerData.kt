package app.pdp.state

import ex.Pair2
import o60.MediaType
import w00.MutableValueFactory
import w00.ReadOnlyValue
import y3.Alignment

data class ImagePagerData(
    val imageUrls: List<Pair2<String, MediaType?>>,
    val horizontalAlignment: Alignment,
    val overlay: String = "",
    val shouldShowOverlay: Boolean = false,
    val hasZoomIconOverlay: Boolean = false,
    val currentImagePagerPosition: Int = 0,
    val shouldDisplayFavourites: Boolean = false,
    val isFavourite: ReadOnlyValue<Boolean> = MutableValueFactory.create(false),
    val isEnhancedIndicatorEnabled: Boolean = false,
)
