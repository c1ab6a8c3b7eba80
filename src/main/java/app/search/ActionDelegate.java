/*
 * Wraps a Function0 so invoking it runs $onClick, discards that result and returns Unit.INSTANCE.
 */
package app.search;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionDelegate implements Function0 {
	public final Function0 $onClick;

	public ActionDelegate(Function0 $onClick) {
		super();
		this.$onClick = $onClick;
	}

	@Override
	public final Object invoke() {
		this.$onClick.invoke();
		return Unit.INSTANCE;
	}
}
