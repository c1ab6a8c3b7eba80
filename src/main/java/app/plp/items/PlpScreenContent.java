/*
 * Replays PlpItemKt.showItemContent with the stored modifier, standard product state, click
 * callback, two one-argument callbacks and content lambda, each time using the composer passed to
 * invoke.
 */
package app.plp.items;

import app.plp2.ProductItem;

public final class PlpScreenContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ProductItem.Standard state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onRetry;
    public final kotlin.jvm.functions.Function1 onLoad;
    public final kotlin.jvm.functions.Function2 content;

    public PlpScreenContent(androidx.compose.ui.Modifier modifier, ProductItem.Standard state, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onRetry, kotlin.jvm.functions.Function1 onLoad, kotlin.jvm.functions.Function2 content, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.onLoad = onLoad;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // updateChangedFlags recomputes the changed flags from a constant mask, so the caller's
        // second argument does not reach showItemContent.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        PlpItemKt.showItemContent(modifier, state, onClick, onRetry, onLoad, content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
