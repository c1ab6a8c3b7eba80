/*
 * Routes a Composer to one of three composables chosen by variant: ItemRenderer.render for 0,
 * PeltedorScreenKt.PeltedorComposedView for 1, and ColorDropDownKt.ColorDropDown for any other
 * value. Each branch casts first and second, turns the second invoke argument into an int and
 * drops it. It then passes RecomposeScopeImplKt.updateChangedFlags(0x1), a constant not taken from
 * any field.
 */
package app.slider;

import app.peltedor.ui.PeltedorScreenKt;
import app.peltedor.viewmodel.PeltedorViewModel;
import kotlin.Unit;
import color.picker.ColorDropDownKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pricing.local.Color2;
import androidx.compose.runtime.Composer;

public final class SwitchInvoker implements Function2 {
    public final int variant;
    /**
     * first and second are typed Object so that one class can carry any variant's pair. The casts
     * in invoke restore their types.
     */
    public final Object first;
    public final Object second;

    // The second argument is not used; the third selects the branch in invoke.
    public SwitchInvoker(final Object first, final int n, final int variant, final Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Variant 0 expects an ItemRenderer and an ItemModel, variant 1 a String and a
     * PeltedorViewModel, and any other value a Color2 and a Function0. A mismatch throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The default case is written first but is reached only for values other than 0 and 1,
        // since the order of cases does not affect which one matches.
        switch (this.variant) {
            default: {
                final Color2 color2 = (Color2)this.first;
                final Function0 function0 = (Function0)this.second;
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                ColorDropDownKt.ColorDropDown(color2, function0, composer, RecomposeScopeImplKt.updateChangedFlags(0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final String s = (String)this.first;
                final PeltedorViewModel peltedorViewModel = (PeltedorViewModel)this.second;
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                PeltedorScreenKt.PeltedorComposedView(s, peltedorViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(0x1));
                return Unit.INSTANCE;
            }
            case 0: {
                final ItemRenderer itemRenderer = (ItemRenderer)this.first;
                final ItemModel itemModel = (ItemModel)this.second;
                final Composer composer3 = (Composer)o;
                ((Number)o2).intValue();
                // render is an instance call on the ItemRenderer held in first, with the ItemModel
                // as its argument.
                itemRenderer.render(itemModel, composer3, RecomposeScopeImplKt.updateChangedFlags(0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
