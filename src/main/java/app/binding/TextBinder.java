/*
 * Renders a search heading for the stored text when invoked as a composable lambda. It takes the
 * Composer from p1 and passes a change mask built from 1.
 */
package app.binding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextBinder implements Function2 {
    public final String text;

    public TextBinder(String text, int flags) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ConversationalSearchHeader.SearchHeading(this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
