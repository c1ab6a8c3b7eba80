/*
 * Replays ItemActionButtons when invoked with a Composer, passing a modifier, two booleans and
 * three zero-argument actions.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShoppingBagSectionWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Second boolean, passed to ItemActionButtons right after enabled.
     */
    public final boolean visible;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    /**
     * Third action; the three are passed in the order onPrimary, onSecondary, onTertiary.
     */
    public final Function0 onTertiary;

    public ShoppingBagSectionWrapper(Modifier modifier, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.modifier = modifier;
        this.enabled = z;
        this.visible = z2;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.onTertiary = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Changed bits are the constant 7 (binary 111) rather than a stored value, so every invoke
        // passes the same flags.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        ShoppingBagItemContent.ItemActionButtons(this.modifier, this.enabled, this.visible, this.onPrimary, this.onSecondary, this.onTertiary, composer, iD);
        return Unit.INSTANCE;
    }
}
