/*
 * Holds the modifier, Bundle2 state, callbacks and nested content of a product-list item, and
 * renders them through StandardPlpItemKt.StandardPlpItem when the composer invokes it. The
 * wrapping is the same as in ColourBlock, with the state field named state.
 */
package app.plp.items;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.plp2.ProductItem;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ColourChipsBlock implements Function2 {
    public final Modifier modifier;
    public final ProductItem.Bundle2 state;
    public final Function0 onSelect;
    public final Function1 onLoad;
    public final Function1 onDismiss;
    /**
     * Only stored and forwarded; StandardPlpItem decides when to call it.
     */
    public final Function2 content;

    public ColourChipsBlock(Modifier modifier, ProductItem.Bundle2 state, Function0 onSelect, Function1 onLoad, Function1 onDismiss, Function2 content, int i) {
        this.modifier = modifier;
        this.state = state;
        this.onSelect = onSelect;
        this.onLoad = onLoad;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from RecomposeScopeImplKt.updateChangedFlags(385). The caller's changed value is not forwarded.
        int irrelevant = RecomposeScopeImplKt.updateChangedFlags(385);
        // The two Function1 callbacks go in the order onLoad, onDismiss. Their types are the same,
        // so a swap would not be caught when compiling.
        StandardPlpItemKt.StandardPlpItem(this.modifier, this.state, this.onSelect, this.onLoad, this.onDismiss, this.content, composer, irrelevant);
        return Unit.INSTANCE;
    }
}
