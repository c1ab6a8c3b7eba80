/*
 * Restart lambda that calls SearchScreenKt.searchScreen again with the five captured values. It
 * passes them in the order the constructor received them: back, filters, modifier, content,
 * results. The composer is the only value taken from its own arguments, so a rerun always sees the
 * captured values as they were when this object was built.
 */
package app.search;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLayout implements Function2 {
	public final Function0 $back;
	public final Function0 $content;
	public final Function0 $filters;
	public final androidx.compose.ui.Modifier $modifier;
	public final Function1 $results;

	public ContentLayout(Function0 back, Function0 filters, androidx.compose.ui.Modifier modifier, Function0 content, Function1 results, int flags) {
	    super();
		this.$back = back;
		this.$filters = filters;
		this.$modifier = modifier;
		this.$content = content;
		this.$results = results;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		// Always passes RecomposeScopeImplKt.updateChangedFlags(1) and ignores p2, so the caller's change flags are discarded.
		int changed = RecomposeScopeImplKt.updateChangedFlags(1);
		SearchScreenKt.searchScreen(this.$back, this.$filters, this.$modifier, this.$content, this.$results, composer, changed);
		return Unit.INSTANCE;
	}
}
