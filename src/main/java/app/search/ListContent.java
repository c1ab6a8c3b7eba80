/*
 * Restart lambda that calls SearchScreenKt.resultsColumn again with the captured modifier,
 * item-click callback and item list, taking only the composer from its arguments.
 */
package app.search;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListContent implements Function2 {
	public final List $items;
	public final androidx.compose.ui.Modifier $modifier;
	public final Function1 $onItemClick;

	/**
	 * The constructor order (flags, items, onItemClick, modifier) differs from resultsColumn's
	 * order (modifier, onItemClick, items), so argument positions must be matched by name.
	 */
	public ListContent(int flags, List $items, Function1 $onItemClick, androidx.compose.ui.Modifier $modifier) {
		super();
		this.$items = $items;
		this.$onItemClick = $onItemClick;
		this.$modifier = $modifier;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		// Always passes RecomposeScopeImplKt.updateChangedFlags(1) and ignores p2.
		SearchScreenKt.resultsColumn(this.$modifier, this.$onItemClick, this.$items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
