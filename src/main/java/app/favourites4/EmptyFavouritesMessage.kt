/*
 * Shows a centred two-line message that fills all available space. It uses the
 * favourites_disabled_header string as a headline and the favourites_disabled_body string as body
 * text.
 */
package app.favourites4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils
import uk.co.welnevio.android.R

object EmptyFavouritesMessage {
    @Composable
    fun render() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both texts get 16dp side padding and 4dp vertical padding, and are capped at 500dp
            // wide, so on wide screens they wrap inside a narrow centred column instead of
            // stretching edge to edge.
            StyledText(
                text = stringResource(R.string.favourites_disabled_header),
                style = ThemeUtils.LocalSpacing.current.headline,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).sizeIn(maxWidth = 500.dp),
                textAlign = TextAlign.Center,
            )

            StyledText(
                text = stringResource(R.string.favourites_disabled_body),
                style = ThemeUtils.LocalSpacing.current.body,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).sizeIn(maxWidth = 500.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}
