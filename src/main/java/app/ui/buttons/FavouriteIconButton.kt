package app.ui.buttons

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.plp.items.FavouriteIconTransition

/**
 * The favourite (heart) button beside an add-to-bag button: the active heart while isFavourite, the
 * default one otherwise (FavouriteIconTransition, which names each state), animated between the two.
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
        FavouriteIconTransition(favourite)
    }
}
