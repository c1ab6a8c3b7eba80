/*
 * Composable content that shows an icon button whose click runs $onSearch. Unless the composer
 * skips the group, it keeps the click handler in a remembered slot, builds a new SequenceRunner
 * only when onSearch changed or the slot is empty, and passes that handler with
 * ComposableSingletons.iconButtonContent to IconButton.
 */
package app.search;

import kotlin.Unit;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
	public final Function0 $onSearch;

	public ButtonContent(Function0 $onSearch) {
		super();
		this.$onSearch = $onSearch;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		int changed = (Integer) p2;
		if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			Function0 onSearch = this.$onSearch;
			// changed() and rememberedValue() read composer slots in sequence, so these calls must
			// keep the same order on every composition.
			boolean onSearchChanged = composer.changed(onSearch);
			Object onClick = composer.rememberedValue();
			// Reuse the remembered click handler unless the callback changed.
			if(onSearchChanged || onClick == Composer.Companion.getEmpty()) {
				onClick = new SequenceRunner(0, onSearch);
				composer.updateRememberedValue(onClick);
			}

			IconButtonKt.IconButton((Function0) onClick, null, false, null, null, null, ComposableSingletons.iconButtonContent, composer, 1572864, 62);
		}
		else {
			composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}
}
