package app.ui.buttons

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The favourite (heart) button beside an add-to-bag button: a filled heart while isFavourite, an
 * outlined one otherwise, animated between the two.
 */
@Composable
fun FavouriteIconButton(
    modifier: Modifier = Modifier,
    size: Dp = 44.dp,
    isFavourite: Boolean = false,
    onClick: (() -> Unit)?,
    enabled: Boolean = true,
) = IconButton(onClick = { onClick?.invoke() }, modifier = modifier.size(size).testTag("favourite_icon_button"), enabled = enabled) {
    AnimatedContent(targetState = isFavourite, label = "FavouriteIconAnimation") { favourite ->
        Icon(if (favourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
    }
}
