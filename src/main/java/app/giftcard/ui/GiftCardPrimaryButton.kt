/*
 * Renders the gift card continue label as styled text, using the button style read from the
 * current LocalAppTypography composition value.
 */
package app.giftcard.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chip.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

class GiftCardPrimaryButton {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The label text is resolved from string resources on each composition.
        val text = stringResource(R.string.btn_continue_gift_cards)

        val typography = LocalAppTypography.current

        StyledText(
            text,
            typography.button
        )
    }
}
