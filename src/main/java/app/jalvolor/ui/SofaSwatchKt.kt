/*
 * Draws one selectable swatch tile with a square image, the swatch name and a delivery line.
 * showSwatchItem keeps a remembered flag that is set on click and cleared once the swatch it
 * receives reports selected. It passes that flag to showSwatch, which then overlays a ChipDivider
 * at the centre of the image. Between a click and the caller's updated selection the tile shows
 * that overlay, and after that it shows the selected border instead.
 */
package app.jalvolor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.ChipDivider
import app.chip.ImageContent
import app.text.StyledText
import app.theme.ThemeUtils
import sofa.models.Swatch
import uk.co.welnevio.android.R

@Composable
public fun showSwatch(swatch: Swatch, isMultiDeliveryItem: Boolean) {
  // The square ratio follows the width the tile gives: 120.dp minus 8.dp padding on each side
  // leaves a 104.dp square.
  Box(modifier = Modifier.Companion.aspectRatio(1f), contentAlignment = Alignment.TopStart) {
    ImageContent.drawImageContent(
      swatch.imageUrl,
      swatch.name,
      "sofa_swatch_with_indicator",
      contentScale = ContentScale.Fit,
    )
    if (isMultiDeliveryItem) {
      ChipDivider(Modifier.align(Alignment.Center))
    }
  }
}

@Composable
public fun showSwatchItem(swatch: Swatch, onOptionSelected: (Swatch) -> Unit) {
  val localSelected = remember { mutableStateOf(false) }
  // Both branches fix the width at 120.dp, so tiles line up in a row. Only the selected branch
  // adds the 2.dp rounded border, placed before clickable and padding so it surrounds the padded
  // content.
  val selectedStyleBorderModifier = if (swatch.selected) {
    // The pending indicator is cleared once the swatch is reported as selected
    localSelected.value = false
    Modifier.width(120.dp)
      .border(2.dp, ThemeUtils.LocalPalette.current.borderSelected(), RoundedCornerShape(4.dp))
      .testTag("SOFA_ITEM_SELECTED")
  } else {
    Modifier.width(120.dp).testTag("SOFA_ITEM_UNSELECTED")
  }
  // The lambda is keyed on the callback and the swatch, so a new swatch or callback produces a new
  // lambda that reports the current swatch.
  val onClick = remember(onOptionSelected, swatch) {
    {
      onOptionSelected(swatch)
      // The flag is set after the callback, so the overlay stays until a later composition passes
      // this swatch with selected true.
      localSelected.value = true
    }
  }
  Column(
    selectedStyleBorderModifier.clickable(onClick = onClick).padding(8.dp),
    verticalArrangement = Arrangement.spacedBy(3.dp),
  ) {
    showSwatch(swatch, localSelected.value)
    swatch.name.StyledText(
      ThemeUtils.LocalSpacing.current.slotLowerC(),
      Modifier.testTag("SOFA_SWATCH_HEADER"),
      ThemeUtils.LocalPalette.current.tokenQ1(),
      maxLines = 1,
    )
    // A zero price gives the delivery line a fixed background colour, and any other price leaves
    // the line plain.
    val outOfStockModifier =
      if (swatch.price == 0) Modifier.background(Color(4294175435)) else Modifier.Companion
    Box(modifier = outOfStockModifier, contentAlignment = Alignment.TopStart) {
      "${stringResource(R.string.in_label)} ${swatch.deliveryText}".StyledText(
        ThemeUtils.LocalSpacing.current.slotLowerG(),
        Modifier.testTag("SOFA_SWATCH_DELIVERY"),
        ThemeUtils.LocalPalette.current.tokenQ1(),
        maxLines = 1,
      )
    }
  }
}
