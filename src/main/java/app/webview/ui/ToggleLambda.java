/*
 * Replays ScreenComponentsKt.LoadingOrRetry with the captured values. It runs only when
 * Composer.shouldExecute says the changed bits require it, and otherwise skips to the end of the
 * group.
 */
package app.webview.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final long duration;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 content;


    public ToggleLambda(boolean enabled, long duration, boolean checked, kotlin.jvm.functions.Function0 content) {
        this.enabled = enabled;
        this.duration = duration;
        this.checked = checked;
        this.content = content;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) chunk;
        if (composer2.shouldExecute((i & 3) != 2, i & 1)) {
            // Passes 0 as the changed flags, unlike LayoutLambda, which passes
            // RecomposeScopeImplKt.updateChangedFlags(1) to the same function.
            ScreenComponentsKt.LoadingOrRetry(enabled, duration, checked, content, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
