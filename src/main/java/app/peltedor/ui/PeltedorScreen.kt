/*
 * Shows a titled row of story groups by placing the view model's retained PeltedorManager view
 * inside Compose. UI state drives the whole flow: the feature flag gates rendering, the roundel
 * size chooses between custom and large styling, and a change of content id starts a new init. The
 * view holder's contentId prevents the same content from being initialised again across
 * recompositions. isPeltedorLoaded is reset before each new init and decides whether the title and
 * the top padding appear.
 */
package app.peltedor.ui

import android.graphics.Typeface
import android.util.TypedValue
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.peltedor.viewmodel.PeltedorViewModel
import app.text.StyledText
import app.theme.ThemeUtils
import com.fentavio.peltedor.StoryGroupSize
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.config.styling.group.PeltedorStoryGroupStyling
import kotlinx.coroutines.flow.update

@Composable
fun PeltedorComposedView(title: String, viewModel: PeltedorViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so updates made in the background
    // are not observed until the screen starts again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // An early return emits nothing, so while the feature is disabled no styling, config, init or
    // view is built.
    if (!state.isPeltedorFeatureEnabled) return

    val roundelSize = state.peltedorRoundelSize
    val languageCode = state.languageCode
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val paragraph = ThemeUtils.LocalSpacing.current.titleTypography()
    val titleMaxLines = 2

    // For example, a roundel size of 20 gives icons 60 wide and 60 high with a corner radius of
    // 30, which makes them circular.
    val iconSize = roundelSize * 3

    // Any size of 1 or more selects custom sizing, while the default 0 or a negative value falls
    // back to the large preset.
    val builder = if (roundelSize >= 1) {
        PeltedorStoryGroupStyling.Builder()
            .setSize(StoryGroupSize.Custom)
            .setIconWidth(iconSize)
            .setIconHeight(iconSize)
            .setIconCornerRadius(iconSize / 2)
    } else {
        PeltedorStoryGroupStyling.Builder()
            .setSize(StoryGroupSize.Large)
    }

    // A fully transparent theme colour falls back to its opaque form
    val color = if (paragraph.paragraphStyle.color.alpha > 0f) {
        paragraph.paragraphStyle.color.toArgb()
    } else {
        paragraph.paragraphStyle.color.copy(alpha = 1f).toArgb()
    }
    builder.setTitleVisibility(true)
    builder.setTitleMaxLineCount(titleMaxLines)
    // The resolved font value is cast to Typeface, so the resolver must produce one for this font
    // family.
    builder.setTitleTypeface(fontFamilyResolver.resolve(paragraph.paragraphStyle.fontFamily).value as Typeface)
    // The size is truncated to whole sp, so 15.7sp becomes 15.
    builder.setTitleTextSize(Pair(TypedValue.COMPLEX_UNIT_SP, paragraph.paragraphStyle.fontSize.value.toInt()))
    // Seen and unseen titles share a single colour.
    builder.setTitleNotSeenColor(color)
    builder.setTitleSeenColor(color)

    // The language code serves as the locale and is also the only label.
    val config = PeltedorConfig.Builder()
        .setLocale(languageCode)
        .setLabels(setOf(languageCode))
        .setStoryGroupStyling(builder.build())
        .setTestMode(false)
        .build()

    // The effect is keyed on the content id, so it runs again only when that id changes.
    LaunchedEffect(state.peltedorContentId) {
        val storyId = state.peltedorContentId
        // The holder outlives recompositions, so comparing the id stored in it avoids
        // re-initialising content the view already has.
        if (viewModel.viewHolder.contentId != storyId) {
            // Reset before the new init, so the title and top padding stay hidden until
            // isPeltedorLoaded is set again.
            viewModel.uiStateFlow.update { st -> st.copy(isPeltedorLoaded = false) }
            val listener = viewModel.listener

            viewModel.viewHolder.contentId = storyId
            val view = viewModel.viewHolder.view
            view.peltedorInit = PeltedorInit(storyId, config)
            view.peltedorListener = listener
        }
    }

    // The top padding appears only after loading, which matches when the title is shown.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (state.isPeltedorLoaded) Modifier.padding(top = 16.dp) else Modifier)
    ) {
        if (state.isPeltedorLoaded && title.isNotEmpty()) {
            PeltedorText(title)
        }

        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = remember(viewModel) { PeltedorViewFactory(viewModel) },
        )
    }
}

/**
 * Adds 16dp on each side and 10dp below the heading to separate it from the story row.
 */
@Composable
fun PeltedorText(text: String) {
    StyledText(
        text = text,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
        style = ThemeUtils.LocalSpacing.current.headingStyle()
    )
}
