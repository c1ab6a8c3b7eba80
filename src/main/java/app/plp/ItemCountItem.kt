/*
 * Shows the product count as one centred label in a lazy list item: the number, then a string
 * resource, styled with the theme's spacing and palette locals.
 */
package app.plp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.text.Text
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

@Composable
internal fun LazyItemScope.ItemCountItem(itemCount: Int) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val countModifier = Modifier.testTag("plp-item-count")
        val itemsText = stringResource(R.string.item_count)

        // The count and the resource text are joined with one space, so 24 gives "24 " followed by
        // the resource text. A count of zero is shown as it is.
        Text(
            text = "$itemCount $itemsText",
            style = LocalSpacing.current.labelStyle(),
            modifier = countModifier,
            color = LocalPalette.current.secondaryText(),
            textAlign = TextAlign.Center
        )
    }
}
