/*
 * Draws the voucher address form and the link button under it. Four MutableState fields hold the
 * text inputs and a fifth holds the opt-in flag. Each run reads them and hands them to
 * GiftCardDetailsSheetKt.AddressFields, together with the town and postcode FormFields of form and
 * four remembered setters, one per text state. It then reads countState and draws
 * AddressLinkButton with a remembered action built from expandedState. onUpdate is passed through
 * fresh on every run instead of being remembered.
 */
package app.giftcard.ui;

import app.dranoto.FormField;
import app.dranoto.GiftCardDetailsData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VoucherFormContent implements Function2 {
    public final GiftCardDetailsData form;
    public final Function1 onUpdate;
    public final MutableState nameState;
    public final MutableState emailState;
    public final MutableState phoneState;
    public final MutableState messageState;
    public final MutableState optInState;
    public final MutableIntState countState;
    public final MutableState expandedState;

    public VoucherFormContent(GiftCardDetailsData form, Function1<? super GiftCardDetailsData, Unit> onUpdate, MutableState nameState, MutableState emailState, MutableState phoneState, MutableState messageState, MutableState optInState, MutableIntState countState, MutableState expandedState) {
        this.form = form;
        this.onUpdate = onUpdate;
        this.nameState = nameState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.messageState = messageState;
        this.optInState = optInState;
        this.countState = countState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed int equal 2, the Composer may skip the whole form,
        // including every remembered-value read below.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String str = (String) this.nameState.getValue();
            String str2 = (String) this.emailState.getValue();
            String str3 = (String) this.phoneState.getValue();
            String str4 = (String) this.messageState.getValue();
            // The opt-in state must hold a non-null Boolean, or unboxing throws.
            boolean booleanValue = ((Boolean) this.optInState.getValue()).booleanValue();
            FormField formField = this.form.town;
            FormField formField2 = this.form.postcode;
            int i = (int) 918552576;
            // The five remembered-value reads below must stay in the same order and run on every
            // pass, because each read takes the next remembered slot; moving or skipping one would
            // hand each setter another slot's object.
            Object empty = Composer.Companion.getEmpty();
            Object rememberedValue = composer.rememberedValue();
            // A setter is built only when the read-back value is the Composer.Companion.getEmpty() sentinel. Otherwise
            // the earlier object is reused, still bound to the state it captured then.
            if (rememberedValue == empty) {
                rememberedValue = new StringStateSetter(this.nameState);
                composer.updateRememberedValue(rememberedValue);
            }
            // The cast relies on the slot holding a Function1, which the branch above ensures on
            // the first run.
            Function1 function1 = (Function1) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new DualModeLambda(this.emailState, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 function12 = (Function1) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new TextStateSetter(this.phoneState);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 function13 = (Function1) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = new InputStateSetter(this.messageState);
                composer.updateRememberedValue(rememberedValue4);
            }
            // onUpdate fills the first callback slot, and the four remembered setters fill the
            // rest in name, email, phone, message order; the mask i is fixed.
            GiftCardDetailsSheetKt.AddressFields(str, str2, formField, str3, str4, formField2, booleanValue, this.onUpdate, function1, function12, function13, (Function1) rememberedValue4, composer, i);
            // Reading countState here ties this block to it, so a change to the count re-runs the
            // whole form as well.
            int count = this.countState.getIntValue();
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                // Built from expandedState and 1; this is the fifth remembered slot.
                rememberedValue5 = new d2.f1_2(this.expandedState, 1);
                composer.updateRememberedValue(rememberedValue5);
            }
            // The button receives the remembered action rather than a new one per run.
            GiftCardDetailsSheetKt.AddressLinkButton(count, (Function0) rememberedValue5, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
