/*
 * Builds the sofa product screen from a Koin-provided view model and shows the scaffold only when
 * both the selected option and the summary are non-null. The header, content and footer all
 * receive that view model. Section content is chosen by section type, and each callback forwards
 * user input back to a view model handler. A helper works out how many fixed-width columns fit in
 * the window or in one pane of it.
 */
package app.pdp.sofa

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chip.ContentScaffold
import app.pdp.sofa.options.OptionsSection
import app.pdp.sofa.swatches.SwatchesSection
import app.pdp.sofa.toggle.ToggleSection
import org.koin.compose.viewmodel.koinViewModel
import sofa.models.SofaOptionSection
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import kotlin.math.min

@Composable
internal fun SofaScreen(
    modifier: Modifier,
    instanceScopeId: String,
) {
    // The instanceScopeId key gives each screen instance with a distinct id its own view model
    // instead of a shared one.
    val viewModel: PdpSofaViewModel = koinViewModel(key = instanceScopeId)

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so values
    // arrive only in that state.
    val selectedSofaOption by viewModel.selectedSofaOption.collectAsStateWithLifecycle()
    val selectedSofaSummary by viewModel.selectedSofaSummary.collectAsStateWithLifecycle()

    // If either value is null, nothing is composed at all.
    selectedSofaOption?.let { option ->
        selectedSofaSummary?.let { summary ->
            ContentScaffold(
                topBar = { ScreenHeader(modifier, summary, option, viewModel) },
                content = { SofaContent(modifier, option, viewModel) },
                bottomBar = { FooterNavigation(modifier, summary, option, viewModel) },
                modifier = Modifier.systemBarsPadding(),
            )
        }
    }
}

@Composable
fun SofaOptionSectionContent(
    modifier: Modifier,
    section: SofaOptionSection,
    isCompact: Boolean,
    model: PdpSofaViewModel,
) {
    // Options and AddOns both use OptionsSection with just their items. They differ only in which
    // view model handler receives the selection.
    when (section) {
        is SofaOptionSection.Swatches -> SwatchesSection(
            modifier,
            section,
            isCompact,
            { model.onSwatchSelected(it) },
            model.localeDataProvider,
        )

        is SofaOptionSection.Options -> OptionsSection(
            modifier,
            section.items,
            isCompact,
            { model.onOptionSelected(it) },
            model.localeDataProvider,
        )

        is SofaOptionSection.AddOns -> OptionsSection(
            modifier,
            section.items,
            isCompact,
            { model.onAddOnSelected(it) },
            model.localeDataProvider,
        )

        is SofaOptionSection.Toggle -> ToggleSection(
            modifier,
            section,
            isCompact,
            { model.onToggleChanged(it) },
        )
    }
}

/**
 * Number of columns of [itemWidth] dp items (16 dp apart) that fit in the window width,
 * or in half of it when [isTwoPane] is set, kept between 1 and 5.
 */
@Composable
fun calculateColumnCount(itemWidth: Int, isTwoPane: Boolean): Int {
    val spacing = 16.dp
    val paneCount = if (isTwoPane) 2 else 1
    val paneWidth = LocalWindowInfo.current.containerSize.width / paneCount
    val paneWidthDp = with(LocalDensity.current) { paneWidth.toDp() }
    // Example: a 1080 px window at density 2.75 is about 392.7 dp. With one pane and itemWidth 80,
    // (392.7 - 16) / 96 is about 3.9, which toInt truncates to 3 columns. In two panes, each pane
    // is 540 px, about 196.4 dp, which gives 1.
    val columns = ((paneWidthDp - spacing) / (itemWidth.dp + spacing)).toInt()
    // The floor of 1 covers panes where the quotient truncates to 0 or below, and the result is
    // never more than 5.
    return min(5, columns.coerceAtLeast(1))
}
