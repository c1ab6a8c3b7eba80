/*
 * Builds a single styled line of text. It holds the favourites title plus a trailing space in the
 * header colour, optionally followed by a bracketed item count in the count colour, and draws it
 * with the title text style.
 */
package app.favourites4

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.text.AnnotatedText
import app.theme.ThemeUtils
import uk.co.welnevio.android.R

object FavouritesHeader {

    @Composable
    fun renderHeader(currentLineCount: Int, totalLineCount: Int, shouldDisplay: Boolean) {
        val annotatedString = buildAnnotatedString {
            // Favourites title
            withStyle(SpanStyle(color = ThemeUtils.LocalPalette.current.headerText)) {
                append(stringResource(R.string.favourites_header))
                // The space is appended even when the count is hidden, so the title then ends in a
                // trailing space.
                append(" ")
            }

            // Item count in brackets.
            if (!shouldDisplay) {
                withStyle(SpanStyle(color = ThemeUtils.LocalPalette.current.countText)) {
                    append("($currentLineCount/$totalLineCount)")
                }
            }
        }
        AnnotatedText(
            text = annotatedString,
            textStyle = ThemeUtils.LocalSpacing.current.title,
        )
    }
}
