package app.consent2

import app.ui.buttons.ClickableCard
import h2.k3_2
import k3.o_2

class CloseButtonContent( val onDismiss : () -> Unit ) : (k3_2, o_2, Int) -> Unit
{
	/**
	 * Provides the content for the close button.
	 */
	override fun invoke(
		scope : k3_2,
		composer : o_2,
		changed : Int,
	)
	{
		// The content runs unless bits 0x11 of changed equal exactly 16.
		if (composer.q(changed and 1, (changed and 0x11) != 16)) {
			val onDismiss = this.onDismiss;
			val callbackChanged = composer.M(onDismiss);
			var onClick = composer.y();
			// The click lambda is rebuilt only when onDismiss changed or the slot holds o_2.a_2.a;
			// otherwise the stored one is reused.
			if (callbackChanged || onClick == o_2.a_2.a) {
				onClick = { onDismiss() };
				composer.r(onClick);
			}
			ClickableCard(
				onClick as () -> Unit,
				null,
				false,
				0L,
				0L,
				0L,
				0L,
				null,
				null,
				ConsentPopupHolder.popupContent,
				composer,
				805306368,
				510,
			);
		} else {
			composer.G();
		}
	}
}
