/*
 * Draws the body of the feature-unavailable scaffold: a box that fills the space it is given,
 * painted with the palette's page background and inset by the scaffold's padding, with a CTA
 * section centred inside it. Each instance holds the title, message and consent callback, and each
 * composition passes them to CtaSection together with the button label from string resources.
 */
package app.consent2

import app.chip.CtaSection
import app.chip.TextInfo
import app.theme.Palette
import app.theme.ThemeUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import uk.co.welnevio.android.R
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

class ConsentPopupContent(val title : TextInfo, val message : TextInfo, val onConsent : () -> Unit) : @Composable (PaddingValues) -> Unit
{
	/**
	 * Provides the content for the popup.
	 */
	@Composable
	override fun invoke(
		it : PaddingValues,
	) {
			// The background is applied before the padding, so the inset area is coloured too;
			// with the order swapped, the scaffold's padded edges would show whatever lies behind.
			val modifier = androidx.compose.ui.Modifier.fillMaxSize().background(
					(ThemeUtils.LocalPalette.current as Palette).pageBackground(),
					androidx.compose.ui.graphics.RectangleShape,
				).padding(
				it,
			);
			// The container holding the CTA section.
			Box(modifier) {
			val label = stringResource(R.string.manually_manage_cookies_message);
			val center = androidx.compose.ui.Alignment.Center;
			// This modifier comes from the box scope, so align only works inside the Box lambda;
			// the 16dp side padding keeps the section off the screen edges.
			val ctaModifier = androidx.compose.ui.Modifier.align(center).padding(horizontal = 16.dp);
			// The callback is read into a local so that remember is keyed on the callback held by
			// this instance.
			val onConsent = this@ConsentPopupContent.onConsent;
			// The click lambda is rebuilt only when the callback changes, so CtaSection otherwise
			// gets the same instance.
			val onClick = remember(onConsent) { { onConsent() } };
			CtaSection(
				ctaModifier,
				this@ConsentPopupContent.title,
				this@ConsentPopupContent.message,
				label,
				onClick as () -> Unit,
			);
			}
	}
}
