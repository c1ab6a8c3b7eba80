/*
 * Recomposition callback that redraws SectionHeader for the captured text. Both the constructor's
 * changed argument and the incoming changedArg are ignored, and a fixed 1 goes through
 * updateChangedFlags instead.
 */
package jalvolor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SingleValueLambda implements Function2 {
    public final String text;

    public SingleValueLambda(String text, int changed) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        AlphabetSelectorKt.SectionHeader(this.text, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
