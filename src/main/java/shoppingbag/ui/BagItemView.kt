package shoppingbag.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

/** A bag row's description for accessibility services: the line's title, size and quantity. */
@Composable
fun BagItemView(itemState: SaveForLaterActions) {
    val item = itemState.bagItem
    Spacer(Modifier.semantics { contentDescription = listOfNotNull(item.title, item.selectedSize, "x${item.quantity}").joinToString(", ") })
}
