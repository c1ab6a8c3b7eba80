/*
 * Draws the product image area from the first ImagePager item in the list, and draws nothing if
 * there is none. In two-pane mode it uses PdpImagePager at a fixed aspect ratio. Otherwise it uses
 * a horizontal lazy list of ProductImageItem pages with an optional favourite button overlaid.
 */
package app.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose2.PdpImagePager

/**
 * Must be called inside a Row, because the one-pane branch uses RowScope.weight.
 */
@Composable
private fun RowScope.ProductImagePane(
    items: List<ProductUiItem>,
    contentPadding: PaddingValues,
    onPageChanged: (Int) -> Unit,
    onFavouriteClick: () -> Unit,
    onImageClick: (Int) -> Unit,
    isTwoPane: Boolean,
) {
    // The early return ends composition of this pane, so no image UI appears without an ImagePager
    // item.
    val imageState =
        items.filterIsInstance<ProductUiItem.ImagePager>().firstOrNull() ?: return
    if (isTwoPane) {
        // aspectRatio(0.75f) sets width over height to 3:4, so a 300dp-wide pager is 400dp tall.
        PdpImagePager(
            modifier = Modifier.aspectRatio(0.75f),
            images = imageState.images,
            contentPadding = contentPadding,
            onPageChanged = onPageChanged,
            onImageClick = onImageClick,
            onFavouriteClick = onFavouriteClick,
        )
    } else {
        // Box children stack in order, so the favourite button composed after the LazyRow draws
        // above the images.
        Box(
            modifier = Modifier.weight(1f),
        ) {
            // The test tag lets UI tests find the image list.
            LazyRow(
                modifier = Modifier.testTag("PDP_IMAGE_LIST"),
                contentPadding = contentPadding,
            ) {
                // itemsIndexed supplies each image's index as pos, and onImageClick receives that
                // index.
                itemsIndexed(imageState.images) { index, item ->
                    ProductImageItem(
                        item = item,
                        onItemClick = onImageClick,
                        pos = index,
                    )
                }
            }
            // The flow is collected only while showThumbnail is true, so the button and its
            // subscription exist only then.
            if (imageState.showThumbnail) {
                // collectAsState with no initial value needs a StateFlow. It reads the current
                // value at once and recomposes on each change.
                val isFavourite by imageState.isFavouriteFlow.collectAsState()
                FavouriteIconButton(
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(16.dp),
                    size = 44,
                    isFavourite = isFavourite,
                    onFavouriteClick = onFavouriteClick,
                )
            }
        }
    }
}
