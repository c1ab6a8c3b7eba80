package app.pdp.ui

import kotlin.math.roundToInt
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.platform.testTag
import app.theme.ThemeUtils.LocalPalette

/**
 * A composable that displays the expandable text
 *
 * @param style Text style used to work out the collapsed height
 * @param lineCountBeforeExpanded Number of lines we want to see before full expansion
 * @param shouldExpand Whether we should expand or not
 * @param shouldShowReadMoreButton Whether we should render the expand button
 * @param onExpandClick Callback for the expand button
 * @param content Content of the section
 */
@Composable
internal fun ExpandableSection(
    modifier: Modifier?,
    style: TextStyle,
    lineCountBeforeExpanded: Int,
    shouldExpand: Boolean,
    shouldShowReadMoreButton: Boolean,
    onExpandClick: () -> Unit,
    content: @Composable (Boolean) -> Unit,
) {
    // The state holders are made once and reused, so recorded height and hasMeasured
    // survive later passes.
    val measuredHeight = rememberSaveable { mutableIntStateOf(-1) }
    val hasMeasured = rememberSaveable { mutableStateOf(false) }
    val density = LocalDensity.current
    // The collapsed height is rebuilt when the line count, style or density changes, or the
    // first time, since each feeds the formula below.
    val maxHeightPx = remember(lineCountBeforeExpanded, style, density) {
        // Collapsed height in pixels: the line height (or 1.2 x font size when unspecified) times the line count
        val lineHeight = style.lineHeight
        ((if (lineHeight.isUnspecified) with(density) { style.fontSize.toPx() } * 1.2f else with(density) { lineHeight.toPx() }) *
                lineCountBeforeExpanded).roundToInt()
    }
    // Worked example: with line height unspecified and a font size that converts to 16, 16 x
    // 1.2 x 3 lines = 57.6, rounded to 58.
    // The overflow check is rebuilt when either the recorded height or the limit changes, so
    // it never compares against stale numbers.
    val isOverflowing = remember(measuredHeight.intValue, maxHeightPx) { derivedStateOf { measuredHeight.intValue > maxHeightPx } }
    // The effect is keyed on the recorded height, so it runs again each time a new height is
    // written.
    LaunchedEffect(measuredHeight.intValue) { expandableSectionEffect(measuredHeight, hasMeasured) }
    // The extra size modifier is applied only after a height has been recorded, so the first
    // layout is not affected by it.
    Column(Modifier.testTag("EXPANDABLE_TEXT").fillMaxWidth(1.0f)
            .then(if (hasMeasured.value) Modifier.animateContentSize(spring(1.0f, 1500.0f)) else Modifier)) {
        // Height is clamped only when the section is collapsed, a height other than -1 is recorded
        // and the content overflows. Otherwise NaN is passed and no pixel limit is used.
        val maxHeightDp = if (!shouldExpand && measuredHeight.intValue != -1 && isOverflowing.value) {
            with(density) { maxHeightPx.toDp().value }
        } else {
            Float.NaN
        }
        // The recorder captures shouldExpand, so it is rebuilt when that flag or the height state
        // changes.
        Box(Modifier.fillMaxWidth(1.0f).heightIn(max = maxHeightDp.dp).clipToBounds().onGloballyPositioned {
            // The full height is read while nothing clips it: expanded, or before the first record.
            if (shouldExpand || measuredHeight.intValue == -1) measuredHeight.intValue = it.size.height
        }) {
            // The content is told whether it overflows, so it can adapt its own display.
            content(isOverflowing.value)
        }
        // The button appears only when requested and the text overflows, so short text never shows
        // read-more.
        if (shouldShowReadMoreButton && isOverflowing.value) {
            ExpandButton(Modifier.align(Alignment.End), shouldExpand, onExpandClick)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExpandButton(
    alignment: Modifier,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The button is drawn without a ripple; its label is read less when expanded, else read more.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        TextButton(onClick, alignment, colors = ButtonDefaults.textButtonColors(contentColor = LocalPalette.current.link)) {
            ReadMoreButton(expanded)()
        }
    }
}
