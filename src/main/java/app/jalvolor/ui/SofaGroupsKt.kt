/*
 * Renders a list of swatch groups as stacked sections, each with a header and a grid of selectable
 * swatches. showLocalizedGroups reads the country and currency codes once and builds each group's
 * price label from the "from" string resource and the formatted price. It passes that label to
 * showGroup, which places showGroupHeader above showOptionList. The option list splits the
 * swatches into rows of noOfColumns items, and every swatch click goes to the same
 * onOptionSelected callback.
 */
package app.jalvolor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils
import app.util2.LocaleDataProvider
import currency.formatCurrency
import sofa.models.Swatch
import sofa.models.SwatchGroup
import uk.co.welnevio.android.R

@Composable
public fun showGroupHeader(title: String, subtitle: String, price: String) {
  // The text column and the price are both children of one full-width box, so the price is drawn
  // over the top-end corner rather than placed after the text; a long title can run under it.
  Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.TopStart) {
    Column(modifier = Modifier.align(Alignment.CenterStart)) {
      title.StyledText(
        ThemeUtils.LocalSpacing.current.slotLowerJ(),
        Modifier.testTag("SOFA_GROUP_TITLE"),
        ThemeUtils.LocalPalette.current.tokenQ1(),
      )
      subtitle.StyledText(
        ThemeUtils.LocalSpacing.current.slotLowerG(),
        Modifier.testTag("SOFA_GROUP_SUBTITLE"),
        ThemeUtils.LocalPalette.current.tokenQ1(),
      )
    }
    ThemeUtils.LocalSpacing.current.slotLowerJ().also {
      price
        .StyledText(
          it,
          Modifier.align(Alignment.TopEnd).testTag("SOFA_GROUP_PRICE"),
          ThemeUtils.LocalPalette.current.tokenQ1(),
        )
    }
  }
}

@Composable
public fun showGroup(
  title: String,
  subtitle: String,
  price: String,
  options: ArrayList<Swatch>,
  noOfColumns: Int,
  onOptionSelected: (Swatch) -> Unit,
) {
  Column(
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // The 16.dp spacing of this column separates the header from the first swatch row, while rows
    // use their own 8.dp spacing.
    showGroupHeader(title, subtitle, price)
    options.showOptionList(noOfColumns, onOptionSelected)
  }
}

@Composable
public fun ArrayList<Swatch>.showOptionList(
  noOfColumns: Int,
  onOptionSelected: (Swatch) -> Unit,
) {
  Column(
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // chunked makes rows of noOfColumns items, so 5 swatches with 3 columns give rows of 3 and 2,
    // and the last row is left short, not padded; a zero or negative noOfColumns makes chunked
    // throw IllegalArgumentException.
    chunked(noOfColumns).forEach { swatches ->
      Row(
        modifier = Modifier.Companion.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        swatches.forEach {
          showSwatchItem(it, onOptionSelected)
        }
      }
    }
  }
}

@Composable
public fun showLocalizedGroups(
  modifier: Modifier,
  noOfColumns: Int,
  groups: ArrayList<SwatchGroup>,
  onOptionSelected: (Swatch) -> Unit,
  localeDataProvider: LocaleDataProvider,
) {
  // Both codes are read once per composition and shared by every group's price label.
  val countryCode = localeDataProvider.getCountryCode()
  val currencyCode = localeDataProvider.getCurrencyCode()
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    groups.forEach {
      showGroup(
        it.title,
        it.subtitle,
        "${stringResource(R.string.from)} ${it.price.formatCurrency(
          countryCode,
          currencyCode,
          true,
        )}",
        it.swatches,
        noOfColumns,
        onOptionSelected,
      )
    }
  }
}
