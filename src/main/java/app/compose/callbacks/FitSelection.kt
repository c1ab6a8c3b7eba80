/*
 * Renders the product page's fit picker: FitSelectionSection reads the selected position from the
 * PdpState.FitSelector and passes it to FitSelectionContent. The content shows a labelled block
 * with the selected fit's name. Below it, it shows a drop-down that opens a sheet when fitList is
 * longer than fitChipsThreshold, or otherwise a row of chips. Chip clicks turn the tapped index
 * back into a Fit before calling onFitSelectionChanged.
 */
package app.compose.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pdp.state.PdpState
import app.theme.ThemeUtils
import app.ui.consent.LabeledBlock
import pricing.local.Fit
import uk.co.welnevio.android.R

@Composable
fun FitSelectionContent(
    fitSelector: PdpState.FitSelector,
    selectedPos: Int,
    showWhiteBackground: Boolean,
    onFitSelectionChanged: (Fit) -> Unit,
    onShowSheet: () -> Unit,
) {
    fitSelector.run {
        // getOrNull gives null for a position outside the list, so with 3 fits and selectedPos 3
        // the label shows no fit name instead of throwing.
        val selectedFit = fitList.getOrNull(selectedPos)
        // Either the caller's flag or the selector's own flag is enough to pick the white
        // background.
        val bg = if (showWhiteBackground || fitSelector.showSelectorWhiteBackground) {
            ThemeUtils.LocalPalette.current.whiteBackground()
        } else {
            ThemeUtils.LocalPalette.current.defaultBackground()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(bg, RectangleShape)
                .padding(top = 16.dp, start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Bundle product pages use their own label text.
            val fitLabel = if (isBundlePdp) R.string.bundle_fit_label else R.string.fit_label
            LabeledBlock(
                label = stringResource(fitLabel),
                text = selectedFit?.name,
                testTagEnclosingGroup = "FIT_LABEL",
            )
            // Too many fits for chips: show a drop-down that opens the fit sheet instead
            if (fitList.size > fitChipsThreshold) {
                FitDropDownSelector(
                    item = selectedFit,
                    onShowSheet = onShowSheet,
                )
            } else {
                // itemCount is fitList.size, so every index the chips report is valid for
                // fitList[index] in onClick.
                FitChips(
                    itemCount = fitList.size,
                    getLabel = this::getFitNameAt,
                    selectedIndex = selectedPos,
                    isEnabled = this::getFitIndexAt,
                    onClick = { index -> onFitSelectionChanged(fitList[index]) },
                )
            }
        }
    }
}

@Composable
fun FitSelectionSection(
    fitSelector: PdpState.FitSelector,
    onFitSelectionChanged: (Fit) -> Unit,
    onShowFitSheet: (PdpState.FitSelector) -> Unit,
    showWhiteBackground: Boolean = false,
) {
    // The sheet callback captures this same selector, so the caller learns which selector asked
    // for the sheet.
    FitSelectionContent(
        fitSelector = fitSelector,
        selectedPos = fitSelector.selectedFitPos,
        showWhiteBackground = showWhiteBackground,
        onFitSelectionChanged = onFitSelectionChanged,
        onShowSheet = { onShowFitSheet(fitSelector) },
    )
}
