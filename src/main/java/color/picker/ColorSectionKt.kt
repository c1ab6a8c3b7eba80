/*
 * Builds a product colour picker: ColorSelector binds the sheet callback to its selector and hands
 * off to ColorLabelSection. ColorLabelSection paints the background and shows a labelled header
 * with the selected colour's name. It then calls ColorList, which chooses between a dropdown,
 * chips, or both from the selector's flags and list size. Selection changes pass back to the
 * caller as the chosen Color.
 */
package color.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pdp.state.PdpState
import app.theme.ThemeUtils.LocalPalette
import app.ui.consent.LabeledBlock
import pricing.local.Color
import uk.co.welnevio.android.R

@Composable
fun ColorLabelSection(colorSelector: PdpState.ColorSelector, onShowSheet: () -> Unit,
                   showWhiteBG:Boolean,
                   onSelectionChanged: (Color) -> Unit) {

  // White wins if either the caller's flag or the selector's own flag is set; otherwise the
  // palette's default background is used.
  val backgroundColor = if (showWhiteBG || colorSelector.showSelectorWhiteBackground) {
    LocalPalette.current.whiteBackground()
  } else {
    LocalPalette.current.defaultBackground()
  }
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(color = backgroundColor, shape = RectangleShape)
      .padding(top = 16.dp)
  ) {

    val title = stringResource(R.string.color_label)
    // getOrNull turns an out-of-range selectedColourPos (for example -1, or 4 in a three-item
    // list) into null, so the header gets a null name instead of throwing.
    val currentLabel2 = colorSelector.colorList.getOrNull(colorSelector.selectedColourPos)

    LabeledBlock(Modifier.padding(horizontal = 16.dp), title, currentLabel2?.name, testTag = "COLOUR_LABEL")
    ColorList(colorSelector, onShowSheet, colorSelector.showChipsAndDropdown, colorSelector.showOptionImages, onSelectionChanged)
  }
}

@Composable
fun ColorList(colorSelector: PdpState.ColorSelector,
              onMoreClick: () -> Unit,
              showChipsAndDropdown: Boolean,
              showOptionImages: Boolean,
              onSelectionChanged: (Color) -> Unit) {

  // Cases are checked in order: both dropdown and chips; then dropdown alone, only when the list
  // exceeds colorChipsThreshold and option images are off; otherwise chips alone. Example with
  // threshold 5 and 6 colours: images off gives the dropdown, images on gives chips.
  if (showChipsAndDropdown) {
    ColorDropDown(colorSelector.colorList.getOrNull(colorSelector.selectedColourPos), { onMoreClick() })
    // Padding on an empty Spacer reserves 16dp of vertical gap between the dropdown and the chips.
    Spacer(Modifier.padding(top = 16.dp))
    ColorChipRowOrGrid(colorSelector.colorList, colorSelector.selectedColourPos, onSelectionChanged = { onSelectionChanged(it) })
  } else if (colorSelector.colorList.size > colorSelector.colorChipsThreshold && !showOptionImages) {
    ColorDropDown(colorSelector.colorList.getOrNull(colorSelector.selectedColourPos), { onMoreClick() })
  } else {
    ColorChipRowOrGrid(colorSelector.colorList, colorSelector.selectedColourPos,
      showOptionImages =  showOptionImages ,
      onSelectionChanged = { onSelectionChanged(it) })
  }
}

@Composable
fun ColorSelector(colorSelector: PdpState.ColorSelector,
                  onColorSelectionChanged: (Color) -> Unit,
                  onShowColorSheet: (PdpState.ColorSelector) -> Unit,
                  showWhiteBG:Boolean = false,) {

  // Wraps the callback so ColorLabelSection gets a no-argument lambda that still reports this same
  // selector.
  ColorLabelSection(colorSelector, { onShowColorSheet(colorSelector) }, showWhiteBG,
    onSelectionChanged = onColorSelectionChanged)
}
