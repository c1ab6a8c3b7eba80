package app.video2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.media3.datasource.cache.SimpleCache
import app.dranoto.ImageGallery
import app.player.VideoPlayerLandscape
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import pdp.PdpConfig
import product.category.ProductCategory
import totalplatform.features.pdp.viewmodel.BundlePdpViewModel
import totalplatform.features.pdp.viewmodel.PdpDataViewModel
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import totalplatform.features.pdp.viewmodel.PdpViewModel

/**
 * The PDP's video at [position] of its media, full screen. The view model is the PDP's own (keyed
 * by its instance scope id, as in the full-screen image pager), which gives the video's URL and
 * takes the finished and close analytics; closing runs [onClose] first.
 */
@Composable
fun VideoOverlay(
    modifier: Modifier,
    position: Int,
    productCategory: ProductCategory,
    pdpInstanceScopeId: String,
    welviZa: PdpConfig,
    onClose: () -> Unit,
) {
    val viewModel: ViewModel = when (productCategory) {
        ProductCategory.SOFA -> koinViewModel<PdpSofaViewModel>(key = pdpInstanceScopeId)
        ProductCategory.SALE_EVENT -> koinViewModel<PdpDataViewModel>(key = pdpInstanceScopeId)
        ProductCategory.BUNDLE -> koinViewModel<BundlePdpViewModel>(key = pdpInstanceScopeId)
        else -> koinViewModel<PdpViewModel>(key = pdpInstanceScopeId)
    }
    val gallery = viewModel as ImageGallery
    val videoUrl = remember(gallery, position) { gallery.getVideoUrl(position).orEmpty() }
    VideoPlayerLandscape(
        modifier = modifier.fillMaxSize(),
        videoUrl = videoUrl,
        cache = koinInject<SimpleCache>(),
        config = welviZa,
        onCloseClicked = { CloseAnalyticsAction(onClose, viewModel).invoke() },
        onPlaybackEnded = { gallery.sendVideoFinishedAnalytics() },
    )
}
