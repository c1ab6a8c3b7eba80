package app.webview.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Same target as ToggleLambda, except the changed flags are RecomposeScopeImplKt.updateChangedFlags(1) instead of 0.
 */
public final class LayoutLambda implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final long duration;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 content;


    /**
     * The first argument is ignored.
     */
    public LayoutLambda(int callbackPlaceholder, long duration,
            kotlin.jvm.functions.Function0 content, boolean flag, boolean enabled) {
        this.flag = flag;
        this.duration = duration;
        this.enabled = enabled;
        this.content = content;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        Composer composer2 = (Composer) composer;
        ((Integer) chunk).getClass();

        // flag and enabled are both booleans; keep flag first and enabled third.
        ScreenComponentsKt.LoadingOrRetry(flag, duration, enabled, content, composer2,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
