/*
 * Shows option groups as a lazy list where each group has a sticky header followed by a grid of
 * swatches. TestCompose draws that header: a full-width column on the section background holding
 * the title above a 1 dp divider. SwatchSectionsList works out the column count once from 120 and
 * the wide-layout flag. It then passes that count, the selection callback and the locale provider
 * to every section's grid.
 */
package app.jalvolor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.pdp.sofa.columnCount
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import locale.LocaleDataProvider
import androidx.compose.ui.platform.testTag
import sofa.models.SofaOption
import sofa.models.SofaUiState

@Composable
fun TestCompose(
    title: String,
) {
  Column(
    modifier = Modifier.fillMaxWidth().background(LocalPalette.current.sectionBackground(), RectangleShape),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // The test tag lets UI tests find the title.
    StyledText(title, LocalTypography.current.titleStyle(), Modifier.testTag("SOFA_SWATCH_TITLE"), LocalPalette.current.titleText())
    HorizontalDivider(thickness = 1.dp, color = LocalPalette.current.divider())
  }
}

// Each option group gets a sticky title followed by its swatch grid.
@Composable
fun SwatchSectionsList(
    modifier: Modifier,
    state: SofaUiState.Content,
    wideLayout: Boolean,
    onOptionSelected: (SofaOption) -> Unit,
    localeDataProvider: LocaleDataProvider,
) {
  val columns = columnCount(120, wideLayout)
  // The 16 dp spacing applies between all items, including between a sticky header and its own
  // grid.
  LazyColumn(
    modifier = modifier,
    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    for (section in state.sections) {
      stickyHeader { TestCompose(section.title) }
      // Each section's whole grid is a single lazy item, so it is composed as one unit rather than
      // row by row.
      item { SwatchGrid(Modifier, columns, section.options, onOptionSelected, localeDataProvider) }
    }
  }
}
