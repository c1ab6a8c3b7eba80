/*
 * Defers passing a captured FitSelector to a captured Function1 until it is called with no
 * arguments; each invoke hands over the same FitSelector instance and returns Unit.
 */
package app.compose.callbacks;

import app.pdp.state.PdpState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemAction implements Function0 {
	public final Function1 onItem;
	public final PdpState.FitSelector item;

	public ItemAction(Function1 function1, PdpState.FitSelector fitSelector) {
		this.onItem = function1;
		this.item = fitSelector;
	}

	@Override
	public final Object invoke() {
		Function1 function1 = onItem;
		PdpState.FitSelector fitSelector = item;
		function1.invoke(fitSelector);
		return Unit.INSTANCE;
	}
}
