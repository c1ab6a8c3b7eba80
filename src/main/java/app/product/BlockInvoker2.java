/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * composer, choosing the call by $mode. Mode 0 reruns PageShareActionsKt.ShareAnalyticsButton, and
 * any other mode reruns CompositionLocalProvider with an array of provided values wrapping the
 * content.
 */
package app.product;

import java.io.Serializable;

public final class BlockInvoker2 implements kotlin.jvm.functions.Function2 {
    public final int $mode;
    public final Serializable $value;
    public final kotlin.Function $content;
    /**
     * This is the caller's changed mask, captured at construction. Each replay sets its lowest bit
     * before passing it through updateChangedFlags.
     */
    public final int $$changed;

    public BlockInvoker2(Serializable value, kotlin.Function content, int changed, int mode) {
        $mode = mode;
        $value = value;
        $content = content;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Mode 0 needs a String value and kotlin.jvm.functions.Function0 content. Any other mode needs a ProvidedValue array and
        // kotlin.jvm.functions.Function2, or the casts throw.
        switch ($mode) {
            case 0:
                PageShareActionsKt.ShareAnalyticsButton((String) $value, (kotlin.jvm.functions.Function0) $content, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider((androidx.compose.runtime.ProvidedValue[]) $value, (kotlin.jvm.functions.Function2) $content, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
