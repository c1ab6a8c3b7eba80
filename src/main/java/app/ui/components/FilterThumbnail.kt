/*
 * Draws a thumbnail beside a filter value, but only when the filter id is found among the
 * configured thumbnail filters. drawFilterThumbnails searches every category's filters for the id
 * and takes the size set for the "Apps" client type, or "medium" when none is set. It asks the
 * view model's repository to build the image path from that size, the filter id and the value
 * param, then hands it to drawItemImage, which draws a cropped image 44dp wide.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.config.ImageThumbType
import app.filters.ServiceViewModel
import app.registry.SearchCategoryThumbnail
import app.theme.Dimens
import org.koin.androidx.compose.koinViewModel

@Composable
fun drawItemImage(itemState: ValueState, imageUrl: String) {
    // A state without a "name" param gets an empty alt text instead of failing.
    ImageContent.drawImageContent(
        mediaUrl = imageUrl,
        altText = itemState.params["name"] ?: "",
        imageType = "filter_image",
        modifier = Modifier
            .padding(start = Dimens.startPadding)
            .width(44.dp),
        contentScale = ContentScale.Crop
    )
}
@Composable
fun drawFilterThumbnails(
    filterId: String,
    itemState: ValueState,
    imageFilterThumbnailConfigData: List<SearchCategoryThumbnail>
) {
    val serviceViewModel: ServiceViewModel = koinViewModel()
    // true with the "Apps" thumbnail size when the filter is configured, false otherwise
    val getIcons: Map<Boolean, String> = imageFilterThumbnailConfigData
        .flatMap { it.filters }
        .firstOrNull { it.name == filterId }
        ?.let { filter ->
            val iconSize = filter.thumbnailSizes
                .firstOrNull { it.clientType.equals("Apps", true) }
                ?.size
                ?: "medium"
            // For example, if the matching filter has no "Apps" entry, the map holds true to
            // "medium".
            mapOf(true to iconSize)
        } ?: mapOf(false to "")

    // Both branches build a map with exactly one entry, so first() cannot throw here.
    val (isExternal, size) = getIcons.entries.first()

    // When no configured filter has this id, nothing is drawn at all.
    if (!isExternal) return

    drawItemImage(
        itemState = itemState,
        imageUrl = serviceViewModel.repository.buildPath(
            ImageThumbType.FILTER_THUMBNAIL,
            filterId,
            size,
            "${itemState.params["value"]}.png"
        )
    )
}
