/*
 * Shows a product code label next to the item number in a padded, full-width row, followed by a
 * themed divider.
 */
package product.ui.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils
import uk.co.welnevio.android.R

/**
 * Emits the row and the divider as two siblings, so the caller's layout decides how they stack.
 */
@Composable
fun ProductItemContent(itemNumber: String) {
  Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .testTag("PRODUCT_ITEM_BLOCK"),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    StyledText(
      text = stringResource(R.string.product_code_label),
      style = ThemeUtils.LocalSpacing.current.labelStyle(),
      color = ThemeUtils.LocalPalette.current.primaryTextColor(),
    )

    // The number has its own test tag, separate from the row's tag, so tests can read it directly.
    StyledText(
      text = itemNumber,
      style = ThemeUtils.LocalSpacing.current.bodyStyle(),
      modifier = Modifier.testTag("PRODUCT_ITEM_NUMBER"),
      color = ThemeUtils.LocalPalette.current.primaryTextColor(),
    )
  }

  // The divider sits outside the row, so the row's padding does not inset it.
  HorizontalDivider(
    color = ThemeUtils.LocalPalette.current.dividerColor(),
  )
}
