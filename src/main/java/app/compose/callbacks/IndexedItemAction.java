/*
 * Turns an Integer position into the matching Fit from the captured FitSelector's fitList and
 * passes that Fit to the captured action, returning Unit.
 */
package app.compose.callbacks;

import app.pdp.state.PdpState;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IndexedItemAction implements Function1 {
	public final Function1 action;
	public final PdpState.FitSelector items;

	public IndexedItemAction(Function1 function1, PdpState.FitSelector fitSelector) {
		this.action = function1;
		this.items = fitSelector;
	}

	@Override
	public final Object invoke(Object obj) {
		int intValue = ((Integer) obj).intValue();
		List<PdpState.FitSelector.Fit> list = items.fitList;
		// A position that is negative or not less than the list size throws
		// IndexOutOfBoundsException from list.get.
		PdpState.FitSelector.Fit fit = (PdpState.FitSelector.Fit) list.get(intValue);
		action.invoke(fit);
		return Unit.INSTANCE;
	}
}
