/*
 * Restartable composable entry that calls one of two composables with the captured value: kind 0
 * passes a Function0 to DebugIdsScreen.Content, and any other kind passes a String to
 * JalvoLorComposables.showSectionTitle.
 */
package app.debug.ui;

import app.jalvolor.ui.JalvoLorComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final int kind;
    public final Object target;
    public ComposeLambdaWrapper(int n, int k, Object obj) { this.kind = k; this.target = obj; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.target;
        switch (kind) {
            case 0:
                Function0 function0 = (Function0) obj3;
                ((Number) obj2).intValue();
                // The flags handed on are built by updateChangedFlags(1) rather than taken from
                // obj2; the same holds in the other branch.
                DebugIdsScreen.Content(function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String str = (String) obj3;
                ((Number) obj2).intValue();
                JalvoLorComposables.showSectionTitle(str, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
