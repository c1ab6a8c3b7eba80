/*
 * Fills the add-to-bag button. When isPrimary is true it shows a 20 dp progress indicator in the
 * palette's onPrimaryButton colour; otherwise it shows the add-to-bag label text.
 */
package app.plp.items

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.TpProgressIndicator
import app.text.TpText
import app.theme.ThemeUtils.LocalPalette as LocalColors
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import uk.co.welnevio.android.R

@Composable
internal fun PrimaryButtonContent(
    isPrimary: Boolean
) {
    // The two branches exclude each other, so the label text is not shown while the indicator is.
    if (isPrimary) {
        TpProgressIndicator(
            Modifier
                .size(20.dp),
            LocalColors.current.onPrimaryButton
        )
    } else {
        TpText(
            text = stringResource(R.string.btn_add_to_bag),
            style = LocalTypography.current.buttonLabel
        )
    }
}
