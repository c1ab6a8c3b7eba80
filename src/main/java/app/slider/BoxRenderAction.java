/*
 * Replays DebugConsoleScreens.consoleBox with two captured composable lambdas and a modifier
 * whenever Compose calls invoke with a Composer.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class BoxRenderAction implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl firstContent;
    public final ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl secondContent;

    public BoxRenderAction(int changed, androidx.compose.runtime.internal.ComposableLambdaImpl firstContent, androidx.compose.runtime.internal.ComposableLambdaImpl secondContent,
            ui.Modifier modifier) {
        this.firstContent = firstContent;
        this.modifier = modifier;
        this.secondContent = secondContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flag mask is the fixed constant 391 on every replay rather than a stored value.
        // consoleBox takes the flags and Composer before the two contents and the modifier, so
        // this order differs from the constructor's.
        DebugConsoleScreens.consoleBox(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(391), composer, this.firstContent, this.secondContent, this.modifier);
        return Unit.INSTANCE;
    }
}
