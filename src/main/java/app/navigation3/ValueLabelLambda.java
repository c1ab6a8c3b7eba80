/*
 * Calls StoreScreenKt.BrandLogo again with a String, a long and a Modifier when invoked with a
 * Composer and an int that it ignores.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueLabelLambda implements Function2 {
    public final String text;
    public final long value;
    public final Modifier state;
    public final int changedFlags;
    public ValueLabelLambda(String text, long value, Modifier state, int changedFlags) {
        this.text = text;
        this.value = value;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before conversion: 8 becomes 9, and 9 stays 9.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StoreScreenKt.BrandLogo(this.text, this.value, this.state, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
