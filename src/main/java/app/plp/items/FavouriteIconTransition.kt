/*
 * Renders the favourite icon for one state, where isFavourite alone picks the drawable, the test
 * tag and the content description string, so UI tests and screen readers see the same state as the
 * picture.
 */
package app.plp.items

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.welnevio.android.R

@Composable
fun AnimatedContentScope.FavouriteIconTransition(isFavourite: Boolean) {
    val testTag =
        when {
            isFavourite -> "favourite_button_active"
            else -> "favourite_button_inactive"
        }

    val iconResource =
        when {
            isFavourite -> R.drawable.favourite_m_active
            else -> R.drawable.favourite_m_default
        }
    val modifier = Modifier.testTag(testTag)

    // The modifier only carries the test tag; no size or padding is set here.
    Icon(
        painter = painterResource(iconResource),
        contentDescription =
            stringResource(
                when {
                    isFavourite -> R.string.is_favourite
                    else -> R.string.is_not_favourite
                },
            ),
        modifier = modifier,
    )
}
