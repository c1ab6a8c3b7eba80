/*
 * Renders a size guide as a padded lazy list with 16dp spacing, and makes link clicks scroll that
 * list. The public SizeGuideContent builds a callback that turns a link id into a list index, and
 * keeps a logo-visibility flag. It hands both, with the caller's callbacks, to the list-scope
 * SizeGuideContent call that emits the items. SizeGuideLogo shows the remote logo at a remembered
 * aspect ratio and routes image state changes through SizeGuideLogoClick.
 */
package app.sizeguide2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.Dimens
import app.designsystem.image.RemoteImage
import app.providers.SizingGuide
import kotlinx.coroutines.launch
import uk.co.welnevio.android.R

@Composable
fun SizeGuideContent(
    modifier: Modifier,
    sizingGuideData: SizingGuide,
    idToIndexMap: Map<String, Int>,
    lazyListState: LazyListState,
    onSwitchSelection: (SizingGuide.Switch) -> Unit,
    onLinkClick: () -> Unit,
    onLogoVisibilityChange: (Boolean) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Scrolls the list to the item the clicked link points to
    val scrollToPosition = remember(lazyListState, idToIndexMap, coroutineScope, onLinkClick) {
        { link: SizingGuide.Link ->
            val index = idToIndexMap[link.id]
            // A link whose id is absent from idToIndexMap does nothing at all: it is neither
            // tracked nor scrolled to.
            if (index != null) {
                coroutineScope.launch {
                    // The click is reported first, then the animated scroll runs in the same
                    // coroutine.
                    onLinkClick.invoke()
                    lazyListState.animateScrollToItem(index)
                }
            }
        }
    }
    // Recreated as true whenever the logo URL changes, so each new logo starts out counted as
    // visible.
    val isLogoVisible = remember(sizingGuideData.logo.imageURL) { mutableStateOf(true) }

    val constrainedModifier = modifier.padding(
        horizontal = Dimens.contentHorizontalPadding
    )
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        state = lazyListState,
        modifier = constrainedModifier
    ) {
        SizeGuideContent(
            sizingGuideData,
            isLogoVisible,
            onLogoVisibilityChange,
            onSwitchSelection,
            scrollToPosition
        )
    }
}

@Composable
internal fun SizeGuideLogo(
    logo: SizingGuide.Logo,
    updateLogoVisibility: (Boolean) -> Unit,
    onVisibilityChange: (Boolean) -> Unit
) {
    // Starts at 16:9 and is reset for each new URL. The same state object is passed to
    // SizeGuideLogoClick, and the image is sized from its current value.
    val aspectRatio = remember(logo.imageURL) {
        mutableFloatStateOf(16f / 9f)
    }
    RemoteImage(
        logo.imageURL,
        stringResource(R.string.brand_logo),
        "size_guide_logo",
        Modifier
            .testTag("size-guide-logo")
            .fillMaxWidth(1f)
            .aspectRatio(aspectRatio.floatValue)
            .clip(RectangleShape),
        onStateChange = remember(onVisibilityChange, updateLogoVisibility, aspectRatio) {
            SizeGuideLogoClick(onVisibilityChange, updateLogoVisibility, aspectRatio)
        },
        contentScale = ContentScale.Fit,
        crossfade = false
    )
}
