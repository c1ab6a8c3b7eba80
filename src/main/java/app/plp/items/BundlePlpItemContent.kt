/*
 * Lays out a full-width row, 8dp apart, with the caller's content in a weighted column that takes
 * the leftover width and, only when isNewIn is true, a FavouritesItem beside it wired to
 * onViewAllClicked and isInCart.
 */
package app.plp.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BundlePlpItemContent(
    content: @Composable () -> Unit,
    modifier: Modifier,
    isNewIn: Boolean,
    onViewAllClicked: () -> Unit,
    isInCart: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The caller's modifier is chained after the weight, so it styles only this column and the
        // row never sees it.
        Column(modifier = Modifier.weight(1f).then(modifier)) {
            content()
        }
        if (isNewIn) {
            FavouritesItem(onClick = onViewAllClicked, modifier = Modifier, inCart = isInCart)
        }
    }
}
