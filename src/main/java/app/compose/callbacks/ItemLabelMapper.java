/*
 * Maps an Integer position to the inStock value of the Fit at that position in the captured
 * FitSelector's fitList.
 */
package app.compose.callbacks;

import app.pdp.state.PdpState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemLabelMapper implements Function1 {
	public final PdpState.FitSelector items;

	public ItemLabelMapper(PdpState.FitSelector fitSelector) {
		this.items = fitSelector;
	}

	@Override
	public final Object invoke(Object obj) {
		int intValue = ((Integer) obj).intValue();
		List<PdpState.FitSelector.Fit> list = items.fitList;
		// Out-of-range positions throw IndexOutOfBoundsException.
		return ((PdpState.FitSelector.Fit) list.get(intValue)).inStock;
	}
}
