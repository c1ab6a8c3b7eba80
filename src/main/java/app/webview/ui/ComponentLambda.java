/*
 * Replays ErrorScreen.ErrorContent with the captured content callback and changed flags as a
 * composable callback. The Integer argument is only unboxed, which throws if it is null.
 */
package app.webview.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final kotlin.jvm.functions.Function0 content;


    /**
     * The constructor takes flags before content, the reverse of the order ErrorContent receives
     * them in.
     */
    public ComponentLambda(int flags, kotlin.jvm.functions.Function0 content) {
        this.content = content;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        Composer composer2 = (Composer) composer;
        ((Integer) chunk).intValue();

        // The lowest bit is always set before RecomposeScopeImplKt.updateChangedFlags, so 0 becomes 1 and 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ErrorScreen.ErrorContent(content, composer2, flags);
        return Unit.INSTANCE;
    }
}
