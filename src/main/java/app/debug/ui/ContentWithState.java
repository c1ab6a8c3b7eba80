/*
 * Composable lambda with two shapes, one per constructor: kind 0 draws AppBarKt.PersonalisedTopBar
 * from a Modifier and three callbacks, and kind 1 provides a composition-local value built from a
 * b1_2 and, inside it, renders DebugConsoleContent for a view model with a Modifier and a Density.
 * Both kinds share the untyped fields, and invoke casts them back according to kind.
 */
package app.debug.ui;

import androidx.lifecycle.b1_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.debugconsole.DebugConsoleContent;
import app.debugconsole.DebugConsoleViewModel;

import app.compose.state.b_2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kotlin lambda class
public final class ContentWithState implements Function2 {
    public final int kind;
    public final Object owner; // b1_2 or Function0
    public final Object coroutineScope; // DebugConsoleViewModel or Function0
    public final Object themeState; // Density or Function1
    /**
     * Holds the Modifier in both kinds, and it is forwarded unchanged to either the top bar or
     * DebugConsoleContent.
     */
    public final Modifier density;

    /**
     * Builds kind 0: the first callback goes to owner, the second to coroutineScope and the
     * Function1 to themeState, matching the casts in invoke.
     */
    public ContentWithState(Modifier density, Function0 function0, Function0 function02, Function1 function1, int n) {
        this.kind = 0;
        this.density = density;
        this.owner = function0;
        this.coroutineScope = function02;
        this.themeState = function1;
    }

    /**
     * Builds kind 1, and invoke expects exactly these types back in owner, coroutineScope and
     * themeState.
     */
    public ContentWithState(b1_2 storeOwner, DebugConsoleViewModel debugConsoleViewModel, Modifier density, Density theme) {
        this.kind = 1;
        this.owner = storeOwner;
        this.coroutineScope = debugConsoleViewModel;
        this.density = density;
        this.themeState = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Function0 function0 = (Function0) owner;
                Function0 function02 = (Function0) coroutineScope;
                Function1 function1 = (Function1) themeState;
                ((Number) obj2).intValue();
                AppBarKt.PersonalisedTopBar(density, function0, function02, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                b1_2 storeOwner = (b1_2) owner;
                DebugConsoleViewModel debugConsoleViewModel = (DebugConsoleViewModel) coroutineScope;
                Density theme = (Density) themeState;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Only kind 1 makes this skip check itself; kind 0 calls PersonalisedTopBar
                // without it.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // rememberComposableLambda, keyed by the fixed number, keeps one lambda
                    // instance across recompositions with the new DebugConsoleContent as its body,
                    // so the content runs inside the scope of the value provided from storeOwner.
                    CompositionLocalKt.CompositionLocalProvider(b_2.a.a(storeOwner), ComposableLambdaKt.rememberComposableLambda(560244964, new DebugConsoleContent(debugConsoleViewModel, density, theme), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
