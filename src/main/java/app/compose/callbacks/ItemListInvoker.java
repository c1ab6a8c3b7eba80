/*
 * Replays a FitSelectionKt.FitSelectionSection call with a stored FitSelector, two Function1
 * callbacks and an enabled flag when invoked with a Composer and an Integer, whose value is
 * ignored beyond a null check. Two stored ints feed the call: one, with bit 0 forced on, passes
 * through RecomposeScopeImplKt.updateChangedFlags, and the other goes through as the last
 * argument.
 */
package app.compose.callbacks;

import app.pdp.state.PdpState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListInvoker implements Function2 {
	public final PdpState.FitSelector items;
	public final Function1 onItem;
	public final Function1 onClick;
	public final boolean enabled;
	/**
	 * For example, a mode of 4 reaches updateChangedFlags as 5.
	 */
	public final int mode;
	public final int $flag;

	public ItemListInvoker(PdpState.FitSelector fitSelector, Function1 function1, Function1 function12, boolean z, int i, int i2) {
		this.items = fitSelector;
		this.onItem = function1;
		this.onClick = function12;
		this.enabled = z;
		this.mode = i;
		this.$flag = i2;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// mode, not $flag, is OR'd with 1 and given to RecomposeScopeImplKt.updateChangedFlags; $flag goes unchanged as the final
		// argument.
		int set = RecomposeScopeImplKt.updateChangedFlags(mode | 1);
		PdpState.FitSelector fitSelector2 = items;
		Function1 function1 = onItem;
		Function1 function12 = onClick;
		boolean z = enabled;
		FitSelectionKt.FitSelectionSection(fitSelector2, function1, function12, z, composer, set, $flag);
		return Unit.INSTANCE;
	}
}
