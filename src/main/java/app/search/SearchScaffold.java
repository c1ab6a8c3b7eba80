/*
 * Top-bar content. Unless the composer skips the group, it builds bar colors from the d1_2 values,
 * wraps onSearch in ButtonContent as the navigation icon and onClose in ActionsContent as the
 * actions, and passes these with ComposableSingletons.topBarTitle to h0_2.a.
 */
package app.search;

import kotlin.Unit;

import app.slider.h0_2;
import app.slider.ql_2;
import app.slider.sl_2;

import f4.d1_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchScaffold
implements Function2 {
    public final Function0 onSearch;
    public final Function0 onClose;

    public SearchScaffold(Function0 onSearch, Function0 onClose) {
        this.onSearch = onSearch;
        this.onClose = onClose;
    }

	@Override
	public final Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		int changed = (Integer) p2;
		if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			long containerColor = d1_2.d;
			long contentColor = d1_2.b;
			ql_2 colors = sl_2.d(containerColor, 0L, contentColor, contentColor, contentColor, composer, 34);
			// rememberComposableLambda keeps one lambda object per fixed key across recompositions
			// and updates it with the new instance, so each key must stay distinct and unchanged.
			androidx.compose.runtime.internal.ComposableLambdaImpl navigationIcon = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2002459380, new ButtonContent(this.onSearch), composer);
			androidx.compose.runtime.internal.ComposableLambdaImpl actions = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(81080387, new ActionsContent(this.onClose), composer);
			h0_2.a(ComposableSingletons.topBarTitle, null, navigationIcon, actions, 0.0F, null, colors, null, composer, 3462, 178);
		}

		else {
			composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}

}
