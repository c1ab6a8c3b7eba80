/*
 * Wraps a standard product-list item as a Compose content lambda. The constructor stores a
 * modifier, the Bundle2 item state, a no-argument callback, two one-argument callbacks and a
 * nested content lambda. invoke passes all of them, with the composer, to
 * StandardPlpItemKt.StandardPlpItem.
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

public final class ColourBlock implements Function2 {
    public final Modifier modifier;
    public final ProductItem.Bundle2 colourState;
    public final Function0 onSelect;
    public final Function1 onLoad;
    public final Function1 onDismiss;
    /**
     * This class never invokes the nested content itself; it is only passed on to StandardPlpItem.
     */
    public final Function2 content;

    public ColourBlock(Modifier modifier, ProductItem.Bundle2 colourState, Function0 onSelect, Function1 onLoad, Function1 onDismiss, Function2 content, int i) {
        this.modifier = modifier;
        this.colourState = colourState;
        this.onSelect = onSelect;
        this.onLoad = onLoad;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are fixed by RecomposeScopeImplKt.updateChangedFlags(385). The incoming changedArg is cast but otherwise
        // unused.
        int irrelevant = RecomposeScopeImplKt.updateChangedFlags(385);
        // Every value is passed by position, so the order must match StandardPlpItem's parameters.
        // onLoad and onDismiss share a type, so swapping them would still compile.
        StandardPlpItemKt.StandardPlpItem(this.modifier, this.colourState, this.onSelect, this.onLoad, this.onDismiss, this.content, composer, irrelevant);
        return Unit.INSTANCE;
    }
}
