/*
 * Calls GiftCardScreens.DeliveryDateField with the stored tag string whenever invoked with a
 * composer.
 */
package app.giftcard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class LabelledComposable implements Function2 {
    public final String tag;

    public LabelledComposable(String tag, int flags) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The mask is fixed at updateChangedFlags(1); the incoming changed value does not affect
        // it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GiftCardScreens.DeliveryDateField(tag, composer, changed);
        return Unit.INSTANCE;
    }
}
