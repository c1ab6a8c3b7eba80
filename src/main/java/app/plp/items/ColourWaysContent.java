/*
 * Wraps a sofa colourway section as a Compose content lambda. It stores a Modifier in the field
 * colourWaysState, together with the Sofa item, three callbacks and nested content, and invoke
 * forwards all of them with the composer to ColorWaysKt.colorWaySection.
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

public final class ColourWaysContent implements Function2 {
    /**
     * Despite its name this field holds a Modifier, and it is passed as colorWaySection's first
     * argument.
     */
    public final Modifier colourWaysState;
    public final ProductItem.Sofa productState;
    public final Function0 onSelect;
    public final Function1 onLoad;
    public final Function1 onDismiss;
    public final Function2 content;

    public ColourWaysContent(Modifier colourWaysState, ProductItem.Sofa productState, Function0 onSelect, Function1 onLoad, Function1 onDismiss, Function2 content, int i) {
        this.colourWaysState = colourWaysState;
        this.productState = productState;
        this.onSelect = onSelect;
        this.onLoad = onLoad;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on come from RecomposeScopeImplKt.updateChangedFlags(385). changedArg is only cast, so the caller's
        // flags never reach colorWaySection.
        int irrelevant = RecomposeScopeImplKt.updateChangedFlags(385);
        // Arguments are positional; the order must be the Modifier, the Sofa item, onSelect,
        // onLoad, onDismiss, then content.
        ColorWaysKt.colorWaySection(this.colourWaysState, this.productState, this.onSelect, this.onLoad, this.onDismiss, this.content, composer, irrelevant);
        return Unit.INSTANCE;
    }
}
