/*
 * Shows media loaded with Coil. VideoPreview loads one url as an image in a box sized by an aspect
 * ratio, which switches to the loaded image's own proportions. It can add pinch zoom and a centred
 * play button, and it shows a shimmer until loading succeeds. ImagePager places one VideoPreview
 * per page in a HorizontalPager, asking callbacks for each page's url and whether it counts as a
 * video. The latest painter state is kept in Compose state and read by the click handler and the
 * loading indicator.
 */
@file:JvmName("MediaViewKt")

package app.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pinchzoom.ZoomLevel
import app.pinchzoom.ZoomState
import app.pinchzoom.applyZoom
import app.theme.ThemeUtils
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import uk.co.welnevio.android.R

@Composable
@JvmName("VideoPreview")
fun VideoPreview(
    modifier: Modifier = Modifier,
    url: String,
    aspectRatio: Float,
    zoomable: Boolean = false,
    showPlayButton: Boolean,
    muted: Boolean = false,
    onPlayClick: () -> Unit,
    onEnded: () -> Unit = {},
    backgroundColor: Color = ThemeUtils.LocalPalette.current.mediaBackground(),
) {
    // Keyed on url, so a new url resets it. The states below are not keyed, so a ratio learned
    // from an earlier image stays until the next Success.
    val currentUrl = remember(url) { mutableStateOf(url) }
    // Starts Empty, so the shimmer shows before the first onState callback arrives.
    val state = remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    val aspectRatioState = remember { mutableFloatStateOf(aspectRatio) }
    val scope = remember { ZoomState() }

    // Zoom applies only when zoomable and no play button is shown, so a page showing the play
    // button is never zoomable.
    val zoomModifier = if (zoomable && !showPlayButton)
        applyZoom(
            modifier = Modifier.fillMaxSize(),
            zoomState = scope,
            zoomLevel = ZoomLevel.NotZoomed
        )
    else Modifier.fillMaxSize()

    Box(
        modifier = modifier
            .aspectRatio(aspectRatioState.floatValue)
            .background(backgroundColor)
            .clickable {
                // Clicks are ignored while an unmuted preview is Loading, Empty or in Error; muted
                // previews accept clicks in any state.
                if (muted || state.value is AsyncImagePainter.State.Success) onPlayClick()
            },
        contentAlignment = Alignment.Center,
    ) {
        val request = ImageRequest.Builder(LocalContext.current)
            .data(currentUrl.value)
            .crossfade(200)
            .build()
        AsyncImage(
            model = request,
            contentDescription = "",
            imageLoader = SingletonImageLoader.get(LocalContext.current),
            modifier = zoomModifier,
            onState = { imageState ->
                state.value = imageState
                if (imageState is AsyncImagePainter.State.Success) {
                    // Follow the loaded image's proportions, falling back to the requested ratio
                    val size = imageState.painter.intrinsicSize
                    // Example: a 1600x900 image gives about 1.78, replacing the requested ratio; a
                    // zero, negative or unknown dimension keeps the aspectRatio parameter.
                    aspectRatioState.floatValue =
                        if (size.width > 0f && size.height > 0f) size.width / size.height else aspectRatio
                    // Runs on every Success state, so each reload of the image calls onEnded
                    // again.
                    onEnded()
                }
            },
            contentScale = ContentScale.Fit,
        )
        // Drawn after the image so it sits on top; it draws nothing when showPlayButton is false.
        PlayOverlay(
            modifier = Modifier.align(Alignment.Center),
            showButton = showPlayButton
        )
        // Drawn last, so the shimmer covers both the image and the play button while it is shown.
        PlayerStateIndicator(state.value)

    }
}

@Composable
fun PlayOverlay(
    modifier: Modifier,
    showButton: Boolean,
) {

    if (showButton) {
        PlayButton(modifier = modifier)
    }
}

@Composable
fun PlayButton(modifier: Modifier) {
    Box(
        modifier = modifier
            .size(77.dp)
            .background(ThemeUtils.LocalPalette.current.scrim().copy(alpha = 0.54f), CircleShape)
    ) {
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            modifier = Modifier
                .size(42.dp)
                .align(Alignment.Center)
                .testTag("VIDEO_PLAY_PAUSE_BUTTON"),
            contentDescription = stringResource(R.string.play),
            tint = ThemeUtils.LocalPalette.current.playIcon(),
        )
    }
}

@Composable
fun PlayerStateIndicator(state: AsyncImagePainter.State) {
    // Only Success clears the shimmer; an Error keeps it on screen just like Loading.
    when (state) {
        is AsyncImagePainter.State.Loading,
        is AsyncImagePainter.State.Error,
        is AsyncImagePainter.State.Empty -> {
            ShimmerBox(
                modifier = Modifier.fillMaxSize(),
                color = ThemeUtils.LocalPalette.current.loadingIndicator()
            )
        }
        else -> {}
    }


}

@Composable
@JvmName("ImagePager")
fun ImagePager(
    modifier: Modifier,
    getImage: (Int) -> String,
    pagerState: PagerState,
    aspectRatio: Float,
    zoomable: Boolean = false,
    isVideo: (Int) -> Boolean,
    muted: Boolean = false,
    onPageChange: () -> Unit = {},
    onEnded: () -> Unit = {},
    backgroundColor: Color = ThemeUtils.LocalPalette.current.mediaBackground(),
) {
    // The pager modifier sizes the pager only; each page gets a default VideoPreview modifier.
    // Clicking any page calls the same onPageChange, with no page index passed.
    HorizontalPager(
        state = pagerState,
        modifier = modifier
    ) { page ->
        VideoPreview(
            url = getImage(page),
            aspectRatio = aspectRatio,
            zoomable = zoomable,
            showPlayButton = isVideo(page),
            muted = muted,
            onPlayClick = onPageChange,
            onEnded = onEnded,
            backgroundColor = backgroundColor
        )
    }
}
