/*
 * Draws the continue-gift-cards button label as a StyledText in the buttonLabel style read from
 * LocalAppTypography.current. The RowScope argument p1 is not used.
 */
package app.giftcard.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.design.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

/**
 * Label content of the "continue" gift cards button.
 */
class ContinueGiftCardsButton : @Composable (RowScope) -> Unit {
	@Composable
	override fun invoke(p1: RowScope) {
		StyledText(
			stringResource(R.string.btn_continue_gift_cards),
			LocalAppTypography.current.buttonLabel,
		)
	}
}
