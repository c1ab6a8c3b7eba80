/*
 * Restart lambda that calls BarcodeScannerScaffold again with the captured modifier and three slot
 * lambdas, passing the saved changed flags and default bits back in.
 */
package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScreenSectionLambda implements Function2 {
    /**
     * Saved changed flags, whose low bit is set before updateChangedFlags.
     */
    public final int content;
    public final ComposableLambdaImpl icon;
    /**
     * Default bits of the first call, passed last and unchanged.
     */
    public final int scope;
    public final Modifier state;
    public final Function2 subtitle;
    public final ComposableLambdaImpl title;

    public ScreenSectionLambda(Modifier state, ComposableLambdaImpl icon, ComposableLambdaImpl title, Function2 subtitle, int content, int scope) {
        this.state = state;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Same scaffold call that the slot-building lambdas make, but with the stored slots
        // instead of new ones.
        BarcodeScannerScreenKt.BarcodeScannerScaffold(this.state, this.icon, this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.content | 1), this.scope);
        return Unit.INSTANCE;
    }
}
