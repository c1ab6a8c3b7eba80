/*
 * Lays out one row with the product name and an optional favourite button at the end. The name is
 * cut to one ellipsised line and weighted to take the free width. The passed modifier goes to the
 * button, not to the row or the text.
 */
package app.plp.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing
import app.theme.ThemeColors

@Composable
fun ProductInfoContent(
    productName: String?,
    showDetails: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null or blank name leaves the row with only the button.
        if (!productName.isNullOrBlank()) {
            StyledText(
                text = productName,
                style = LocalSpacing.current.paragraphStyleQuater,
                modifier = Modifier.testTag("plp-item-product-name").weight(1f),
                color = ThemeColors.current.productNameText,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }

        if (showDetails) {
            // enabled is passed as the favourite state, and onClick becomes the button's action.
            FavouriteButton(
                isFavourite = enabled,
                onClick = onClick,
                modifier = modifier,
            )
        }
    }
}
