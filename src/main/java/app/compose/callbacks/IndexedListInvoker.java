/*
 * Replays a FitSelectionKt.FitSelectionContent call with a stored FitSelector, index, enabled flag
 * and two callbacks when invoked with a Composer and an Integer. The Integer is only checked for
 * null by getClass and its value is ignored. The stored $flag, with bit 0 forced on, goes through
 * RecomposeScopeImplKt.updateChangedFlags before the call, and Unit is returned.
 */
package app.compose.callbacks;

import app.pdp.state.PdpState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedListInvoker implements Function2 {
	public final PdpState.FitSelector items;
	public final int index;
	public final boolean enabled;
	public final Function1 onItem;
	public final Function0 onDone;
	public final int $flag;

	public IndexedListInvoker(PdpState.FitSelector fitSelector, int i, boolean z, Function1 function1, Function0 function0, int i2) {
		this.items = fitSelector;
		this.index = i;
		this.enabled = z;
		this.onItem = function1;
		this.onDone = function0;
		this.$flag = i2;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		int set = RecomposeScopeImplKt.updateChangedFlags($flag | 1);
		PdpState.FitSelector fitSelector = items;
		int i = index;
		boolean z = enabled;
		Function1 function1 = onItem;
		Function0 function0 = onDone;
		FitSelectionKt.FitSelectionContent(fitSelector, i, z, function1, function0, composer, set);
		return Unit.INSTANCE;
	}
}
