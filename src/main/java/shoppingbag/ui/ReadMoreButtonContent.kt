/*
 * Shows an underlined button label in the theme's button text style, using the read_less_btn
 * string when showSeparator is true and read_more_btn otherwise.
 */
package shoppingbag.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.TextKt
import app.theme.ThemeUtils
import uk.co.welnevio.android.R

@Composable
fun ReadMoreButtonContent(showSeparator: Boolean) {
    val text = if (showSeparator) {
        stringResource(R.string.read_less_btn)
    } else {
        stringResource(R.string.read_more_btn)
    }
    TextKt.Text(
        text = text,
        style = ThemeUtils.LocalThemeShapes.current.buttonText(),
        textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
    )
}
