/*
 * Captures every argument of GiftCardScreens.TextFieldWithPlaceholder, including two flag words,
 * and makes that call again when invoked with a composer. The primary flags are adjusted before
 * use, while extraFlags goes through unchanged as the last argument.
 */
package app.giftcard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressFieldComposable implements Function2 {
    public final String line1;
    public final String line2;
    public final Function1 onLine1Change;
    public final String label;
    public final Function1 onLine2Change;
    public final ComposableLambdaImpl validator;
    public final boolean enabled;
    public final Function2 content;
    public final boolean isError;
    /**
     * Primary changed mask saved at construction; invoke ORs in the lowest bit before passing it
     * on.
     */
    public final int flags;
    /**
     * Secondary mask handed to TextFieldWithPlaceholder as is, without going through
     * updateChangedFlags.
     */
    public final int extraFlags;

    public AddressFieldComposable(String line1, String line2, Function1 onLine1Change, String label,
                           Function1 onLine2Change, ComposableLambdaImpl validator, boolean enabled,
                           Function2 content, boolean isError, int flags, int extraFlags) {
        this.line1 = line1;
        this.line2 = line2;
        this.onLine1Change = onLine1Change;
        this.label = label;
        this.onLine2Change = onLine2Change;
        this.validator = validator;
        this.enabled = enabled;
        this.content = content;
        this.isError = isError;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Setting bit 0 turns stored flags of 4 into 5 before updateChangedFlags. The incoming
        // changed value is only cast on the previous line and plays no part here.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GiftCardScreens.TextFieldWithPlaceholder(line1, line2, onLine1Change, label, onLine2Change,
                validator, enabled, content, isError, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
