/*
 * Holds the arguments for GiftCardDetailsSheetKt.PostcodeField and makes that call again each time
 * it is invoked with a composer, returning Unit. The fields are set once in the constructor and
 * passed on in the same order.
 */
package app.giftcard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.dranoto.FormField;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressActionComposable implements Function2 {
    public final FormField address;
    public final String label;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onDone;
    public final Function1 onCancel;

    public AddressActionComposable(FormField address, String label, boolean enabled, Function1 onChange,
                            Function0 onDone, Function1 onCancel, int i) {
        this.address = address;
        this.label = label;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDone = onDone;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The flags come from a fixed mask run through updateChangedFlags, so the caller's mask
        // has no effect on them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(199681);
        GiftCardDetailsSheetKt.PostcodeField(address, label, enabled, onChange, onDone,
                onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
