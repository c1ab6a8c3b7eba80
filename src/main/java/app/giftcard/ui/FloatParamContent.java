/*
 * Draws DeliverySelectorSheets.showInformationMessage for a stored float width when invoked with a
 * Composer; the constructor's int argument is not kept.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class FloatParamContent implements Function2 {
    public final float width;

    public FloatParamContent(int i, float width) {
        this.width = width;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed value of 1 goes through updateChangedFlags rather than anything taken from the
        // incoming int.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        DeliverySelectorSheets.showInformationMessage(this.width, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
