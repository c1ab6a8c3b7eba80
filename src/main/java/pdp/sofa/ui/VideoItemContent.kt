/*
 * Renders one media preview in a lazy list from a list of url and media type pairs, taking a
 * shared aspect ratio from an image component.
 */
package pdp.sofa.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.MediaType
import app.chip.VideoPreview
import totalplatform.features.pdp.viewmodel.PdpComponent

class VideoItemContent(
    private val videos: ArrayList<Pair<String, MediaType>>,
    private val style: PdpComponent.ImageComponent,
    private val onVideoSelect: (Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within videos; the pair's first part becomes the preview url.
        val (url, type) = videos[index]
        val onSelect = remember(onVideoSelect, index) { IntCallbackAction(index, onVideoSelect) }
        // isVideo and isImage are always opposites: VIDEO gives true and false, and any other
        // MediaType gives false and true.
        VideoPreview(
            imageUrl = url,
            imageAspectRatio = style.aspectRatio,
            isVideo = type == MediaType.VIDEO,
            isImage = type != MediaType.VIDEO,
            onSelectPreviewVideo = onSelect
        )
    }
}
