/*
 * Replays a FitSelectorSheetsKt.FitRadioButtonRow call with a stored boolean and Fit when invoked
 * with a Composer and an Integer, whose value is unboxed and dropped. $flag reaches
 * RecomposeScopeImplKt.updateChangedFlags with bit 0 set; for example, 2 becomes 3.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import pricing.local.Fit;

import kotlin.jvm.functions.Function2;

public final class ToggleInvoker implements Function2 {
	public final boolean enabled;
	public final Fit owner;
	public final int $flag;

	public ToggleInvoker(boolean z, Fit fit, int i) {
		this.enabled = z;
		this.owner = fit;
		this.$flag = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		int set = RecomposeScopeImplKt.updateChangedFlags($flag | 1);
		boolean z = enabled;
		Fit fit = owner;
		FitSelectorSheetsKt.FitRadioButtonRow(z, fit, composer, set);
		return Unit.INSTANCE;
	}
}
