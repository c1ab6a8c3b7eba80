/*
 * Shows one media entry as an image page, using a pair of URL and media type, and reports its list
 * position when tapped.
 */
package app.product

import androidx.compose.runtime.Composable
import app.pdp.state.ImagePager
import app.model.MediaType

@Composable
internal fun ProductImageItem(
    item: Pair<String, MediaType>,
    onItemClick: (Int) -> Unit,
    pos: Int,
) {
    // isVideo is true only for MediaType.VIDEO. A click reports pos, not the URL.
    ImagePager(
        url = item.first,
        heightFraction = 0.75f,
        isVideo = item.second == MediaType.VIDEO,
        scaleToFill = true,
        onItemClick = {
            onItemClick(pos)
        },
    )
}
