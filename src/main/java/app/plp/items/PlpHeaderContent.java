/*
 * Replays a call to SofaPlpItemKt.renderSofaPlpItem each time it is invoked, using the stored
 * modifier, suit model, click callback, two one-argument callbacks and content lambda.
 */
package app.plp.items;

import app.plp2.ProductItem;

public final class PlpHeaderContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ProductItem.Suit model;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onLeading;
    public final kotlin.jvm.functions.Function1 onTrailing;
    public final kotlin.jvm.functions.Function2 content;

    public PlpHeaderContent(androidx.compose.ui.Modifier modifier, ProductItem.Suit model, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onLeading, kotlin.jvm.functions.Function1 onTrailing, kotlin.jvm.functions.Function2 content, int flags) {
        this.modifier = modifier;
        this.model = model;
        this.onClick = onClick;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Only the composer comes from invoke; updateChangedFlags rebuilds the changed flags from
        // a constant mask, so the caller's second argument has no influence. The call is the same
        // one PlpFooterContent makes.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        SofaPlpItemKt.renderSofaPlpItem(this.modifier, this.model, this.onClick, this.onLeading, this.onTrailing, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
