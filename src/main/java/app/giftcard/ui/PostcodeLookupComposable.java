/*
 * Renders GiftCardDetailsSheetKt.RecipientAddressLine1Field for the address1 field of the stored
 * details, passing the current lookup flag, the postcode text and two remembered callbacks. A
 * SyncFlagCallback writes the onLookup state from its argument, or from the negation of isVisible
 * when the argument is null. A StateSetter built over the postcode state is the other callback.
 */
package app.giftcard.ui;

import kotlin.Unit;
import app.product.StateSetter;
import app.dranoto.GiftCardDetailsData;
import app.dranoto.FormField;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostcodeLookupComposable implements Function2 {
    public final GiftCardDetailsData address;
    public final MutableState isVisible;
    public final MutableState onLookup;
    public final MutableState postcode;

    public PostcodeLookupComposable(GiftCardDetailsData address, MutableState isVisible,
                             MutableState onLookup, MutableState postcode) {
        this.address = address;
        this.isVisible = isVisible;
        this.onLookup = onLookup;
        this.postcode = postcode;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int bits = (Integer) changedValue;
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            // Remembered values are read by position, so this first read and the second one below
            // must keep the same order on every composition.
            Object callback = composer.rememberedValue();
            MutableState onLookup = this.onLookup;
            // Built only once, while the slot is still empty; later compositions reuse it
            // unchanged.
            if (callback == Composer.Companion.getEmpty()) {
                callback = new SyncFlagCallback(isVisible, onLookup);
                composer.updateRememberedValue(callback);
            }
            Function1 onLookupCallback = (Function1) callback;
            // Reading onLookup and postcode here subscribes this lambda to them. For example, if
            // the callback is invoked with null while isVisible is true, onLookup is set to false
            // and the next pass hands false to the field.
            boolean lookup = (Boolean) onLookup.getValue();
            FormField line1 = address.address1;
            String postcodeText = (String) postcode.getValue();

            callback = composer.rememberedValue();
            if (callback == Composer.Companion.getEmpty()) {
                callback = new StateSetter(postcode, 1);
                composer.updateRememberedValue(callback);
            }
            GiftCardDetailsSheetKt.RecipientAddressLine1Field(
                    lookup, line1, postcodeText, (Function1) callback, onLookupCallback, composer, 27648);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
