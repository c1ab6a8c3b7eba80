package app.consent2

import app.ui.buttons.ClickableCard
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class CloseButtonContent( val onDismiss : () -> Unit ) : (RowScope, Composer, Int) -> Unit
{
	/**
	 * Provides the content for the close button.
	 */
	override fun invoke(
		scope : RowScope,
		composer : Composer,
		changed : Int,
	)
	{
		// The content runs unless bits 0x11 of changed equal exactly 16.
		if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
			val onDismiss = this.onDismiss;
			val callbackChanged = composer.changed(onDismiss);
			var onClick = composer.rememberedValue();
			// The click lambda is rebuilt only when onDismiss changed or the slot holds Composer.Empty;
			// otherwise the stored one is reused.
			if (callbackChanged || onClick == Composer.Empty) {
				onClick = { onDismiss() };
				composer.updateRememberedValue(onClick);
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
			composer.skipToGroupEnd();
		}
	}
}
