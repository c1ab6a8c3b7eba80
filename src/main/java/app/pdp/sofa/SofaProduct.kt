package app.pdp.sofa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import locale.LocaleDataProvider
import sofa.models.SofaChangeItemDetails
import sofa.models.SofaFeet
import sofa.models.SofaOption
import sofa.models.SofaOptions
import sofa.models.SofaSize
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import uk.co.welnevio.android.R

/**
 * The option screen's summary of the sofa as configured: its style and size, its delivery, the
 * option being changed with its current choice, and the button that keeps that choice. The
 * product pane (isSelectedTabSofa) also offers the way back without a choice.
 */
@Composable
fun showProductSection(
    modifier: Modifier,
    uiState: SofaChangeItemDetails,
    sofaOptions: SofaOptions,
    isSelectedTabSofa: Boolean,
    onSelectOptionButtonClicked: () -> Unit,
    viewEventListener: () -> Unit,
    localeDataProvider: LocaleDataProvider,
) {
    val textColor = LocalPalette.current.textPrimary()
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        StyledText("${uiState.style} ${uiState.size}", style = LocalSpacing.current.titleStyle(), color = textColor)
        StyledText(uiState.deliveryText, style = LocalSpacing.current.bodyStyle(), color = textColor)
        StyledText(
            stringResource(R.string.sofa_change_text, sofaOptions.title) + ": " + sofaOptions.selected,
            style = LocalSpacing.current.bodyStyle(),
            color = textColor,
        )
        Button(onClick = onSelectOptionButtonClicked, modifier = Modifier.fillMaxWidth().testTag("SOFA_SELECT_OPTION")) {
            StyledText(stringResource(R.string.sofa_select_option), style = LocalSpacing.current.bodyStyle())
        }
        if (isSelectedTabSofa) {
            TextButton(onClick = viewEventListener, modifier = Modifier.fillMaxWidth()) {
                StyledText(stringResource(R.string.sofa_option_back), style = LocalSpacing.current.bodyStyle())
            }
        }
    }
}

/**
 * The choices of the option being changed, the current one marked; a tap loads the sofa with that
 * choice. Fabrics are listed by range and colour. In a pane beside the product (isTwoPane) the
 * rows take no side padding of their own.
 */
@Composable
fun OptionContent(
    modifier: Modifier,
    choices: SofaOption,
    isTwoPane: Boolean,
    viewModel: PdpSofaViewModel,
) {
    // Each row: its name, whether it is the current choice, and the url of the sofa with it.
    val rows = when (choices) {
        is SofaOption.Fabric -> choices.options.flatMap { fabric -> fabric.options.map { Triple("${fabric.title} ${it.title}", it.selected, it.url) } }
        is SofaOption.Feet -> choices.options.filterIsInstance<SofaFeet>().map { Triple(it.name, it.selected, it.url) }
        is SofaOption.Style -> choices.options.filterIsInstance<SofaSize>().map { Triple(it.name, it.selected, it.url) }
        is SofaOption.Size -> choices.options.filterIsInstance<SofaSize>().map { Triple(it.name, it.selected, it.url) }
    }
    Column(modifier) {
        rows.forEach { (name, selected, url) ->
            Row(
                Modifier.fillMaxWidth().clickable { viewModel.onOptionChange(url) }.padding(horizontal = if (isTwoPane) 0.dp else 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = { viewModel.onOptionChange(url) })
                StyledText(name, style = LocalSpacing.current.bodyStyle(), color = LocalPalette.current.textPrimary())
            }
        }
    }
}
