/*
 * Reads the current Fit from a MutableState and, only if one is present, passes it to onValue and
 * then calls onEmpty; when the value is null, neither callback runs.
 */
package app.compose.callbacks;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import pricing.local.Fit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueObserverAction implements Function0 {
	public final MutableState holder;
	public final Function1 onValue;
	public final Function0 onEmpty;

	/**
	 * The constructor takes the Function0 before the Function1, the reverse of the field order.
	 */
	public ValueObserverAction(MutableState mutableState, Function0 function0, Function1 function1) {
		this.holder = mutableState;
		this.onValue = function1;
		this.onEmpty = function0;
	}

	@Override
	public final Object invoke() {
		Fit fit = (Fit) holder.getValue();
		if (fit != null) {
			onValue.invoke(fit);
			onEmpty.invoke();
		}

		return Unit.INSTANCE;
	}
}
