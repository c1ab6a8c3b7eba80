/*
 * Composable lambda that calls AppBarKt.TopBarTitle with a captured Modifier and click callback,
 * passing flags built by updateChangedFlags(7) instead of the incoming changed value.
 */
package app.debug.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Kotlin lambda class
public final class DefaultContent implements Function2 {
    public final Modifier scope;
    /**
     * Forwarded unchanged as the second argument of TopBarTitle.
     */
    public final Function0 onClick;

    public DefaultContent(Modifier scope, Function0 onClick, int n) {
        this.scope = scope;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        AppBarKt.TopBarTitle(scope, onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
