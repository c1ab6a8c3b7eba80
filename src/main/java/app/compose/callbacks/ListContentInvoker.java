/*
 * Replays a FitSelectorSheetsKt.FitSelectorSheet call when invoked with a Composer and an Integer,
 * passing the stored Modifier, List, Fit and two callbacks in constructor order. The Integer
 * argument is only null-checked. $flag has bit 0 forced on, so a $flag of 0 reaches
 * RecomposeScopeImplKt.updateChangedFlags as 1, and the result becomes the call's last argument.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import pricing.local.Fit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ListContentInvoker implements Function2 {
	public final Modifier state;
	public final List items;
	public final Fit owner;
	public final Function0 onClick;
	public final Function1 onChange;
	public final int $flag;

	public ListContentInvoker(Modifier modifier, List list, Fit fit, Function0 function0, Function1 function1, int i) {
		this.state = modifier;
		this.items = list;
		this.owner = fit;
		this.onClick = function0;
		this.onChange = function1;
		this.$flag = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		int set = RecomposeScopeImplKt.updateChangedFlags($flag | 1);
		Modifier modifier2 = state;
		List list = items;
		FitSelectorSheetsKt.FitSelectorSheet(modifier2, list, owner, onClick, onChange, composer, set);
		return Unit.INSTANCE;
	}
}
