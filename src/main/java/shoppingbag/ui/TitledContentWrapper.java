/*
 * Replays renderItemRow with a stored modifier, title and subtitle when invoked with a Composer.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContentWrapper implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;

    public TitledContentWrapper(Modifier modifier, String str, String str2, int i) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Changed bits are the constant 1 on every call, independent of the int passed to invoke.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ShoppingBagItemRowKt.renderItemRow(this.modifier, this.title, this.subtitle, composer, iD);
        return Unit.INSTANCE;
    }
}
