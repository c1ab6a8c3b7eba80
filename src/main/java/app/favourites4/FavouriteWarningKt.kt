/*
 * Draws the banner shown during the add-to-favourites flow as a row with a coloured accent bar and
 * a column holding a title and a body. The colours and strings are chosen by FavouriteWarningType.
 * showFavouriteWarning does the layout and gets its text colour from notificationColor, so both
 * functions must handle every warning type. With NONE the banner still renders, but its title and
 * body are empty.
 */
package app.favourites4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils
import uk.co.welnevio.android.R

/**
 * Text to inform the user where they are during the 'add to favourites' process
 */
@Composable
fun showFavouriteWarning(
    modifier: Modifier,
    notificationType: FavouriteWarningType,
    isVip: Boolean,
) {

    // Background colour based on the warning type
    val backgroundColor = when (notificationType) {
        FavouriteWarningType.SIGN_IN -> ThemeUtils.LocalPalette.current.infoBackground()
        FavouriteWarningType.MAX_FAVOURITES -> ThemeUtils.LocalPalette.current.warningBackground()
        // NONE shares the info background with SIGN_IN, so only the text and the accent bar tell
        // them apart.
        FavouriteWarningType.NONE -> ThemeUtils.LocalPalette.current.infoBackground()
    }

    // IntrinsicSize.Min sizes the row to its content's height, which lets the VerticalDivider
    // stretch exactly to the height of the text column.
    Row(
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .testTag("FAVOURITE_WARNING")
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Coloured bar at the start of the warning
        VerticalDivider(
            thickness = 2.dp,
            color = when (notificationType) {
                FavouriteWarningType.SIGN_IN -> ThemeUtils.LocalPalette.current.infoAccent()
                FavouriteWarningType.MAX_FAVOURITES -> ThemeUtils.LocalPalette.current.warningAccent()
                // For NONE the bar takes the same colour as the background, so no accent line
                // shows.
                FavouriteWarningType.NONE -> ThemeUtils.LocalPalette.current.infoBackground()
            },
        )

        // Display notification text
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // Notification title
            val notificationTitle = when(notificationType) {
                // A null title falls through to an empty string below rather than removing the
                // StyledText, so the column keeps its spacing.
                FavouriteWarningType.NONE -> null
                FavouriteWarningType.SIGN_IN -> R.string.favourites_sign_in_title
                FavouriteWarningType.MAX_FAVOURITES -> R.string.favourites_full_title
            }
            StyledText(
                text = notificationTitle?.let { stringResource(it) } ?: "",
                style = ThemeUtils.LocalSpacing.current.title(),
                modifier = Modifier.testTag("FAVOURITE_WARNING_TITLE"),
                color = notificationColor(notificationType),
            )

            // Notification body
            val notificationBody = when(notificationType) {
                FavouriteWarningType.NONE -> null
                FavouriteWarningType.SIGN_IN -> R.string.favourites_sign_in_body
                // isVip only matters for the full-favourites case, where it switches the body
                // text. For example, MAX_FAVOURITES with isVip true shows
                // favourites_full_vip_body.
                FavouriteWarningType.MAX_FAVOURITES -> when (isVip) {
                    true -> R.string.favourites_full_vip_body
                    false -> R.string.favourites_full_body
                }
            }
            StyledText(
                text = notificationBody?.let { stringResource(it) } ?: "",
                style = ThemeUtils.LocalSpacing.current.body(),
                modifier = Modifier.testTag("FAVOURITE_WARNING_BODY"),
                color = notificationColor(notificationType),
            )
        }
    }
}

/**
 * Text colour for the given warning type
 */
@Composable
fun notificationColor(warning: FavouriteWarningType) = when (warning){
    // Gives the text colour for each warning type and is used for both the title and the body.
    // NONE falls back to neutral text.
    FavouriteWarningType.SIGN_IN -> ThemeUtils.LocalPalette.current.infoText()
    FavouriteWarningType.MAX_FAVOURITES -> ThemeUtils.LocalPalette.current.warningText()
    FavouriteWarningType.NONE -> ThemeUtils.LocalPalette.current.neutralText()
}
