/*
 * Provides a composable entry point that calls PersonalisedSecondaryNavigationView with a stored
 * modifier, a recommendations object and two callbacks.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import navigation2.PersonalisedRecommendations;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final PersonalisedRecommendations dispatcher;
    public final Modifier source;
    public final Function1 onFirst;
    public final Function1 onSecond;

    /**
     * The trailing int parameter is accepted but not stored or used.
     */
    public ScreenContent(final Modifier source,
                         final PersonalisedRecommendations dispatcher,
                         final Function1 onFirst,
                         final Function1 onSecond,
                         final int i) {
        this.source = source;
        this.dispatcher = dispatcher;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer composerInstance = (Composer) composer;
        // The incoming changed argument is never read; the flags passed on always come from
        // RecomposeScopeImplKt.updateChangedFlags(65).
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
        // The composer from the caller is passed through unchanged with the computed flags.
        PersonalisedSecondaryNavigationViewKt.PersonalisedSecondaryNavigationView(this.source, this.dispatcher, this.onFirst, this.onSecond, composerInstance, changedFlags);
        return Unit.INSTANCE;
    }
}
