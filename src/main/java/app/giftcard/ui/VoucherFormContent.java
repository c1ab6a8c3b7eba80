package app.giftcard.ui;

import app.dranoto.FormField;
import app.dranoto.GiftCardDetailsData;
import k3.o_2;
import k3.w1_2;
import k3.y1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws the address fields and the link button from the given states. Their values are read again
 * on each invoke.
 */
public final class VoucherFormContent implements Function2 {
    public final GiftCardDetailsData form;
    public final Function1 onUpdate;
    public final y1_2 nameState;
    public final y1_2 emailState;
    public final y1_2 phoneState;
    public final y1_2 messageState;
    public final y1_2 optInState;
    public final w1_2 countState;
    public final y1_2 expandedState;

    public VoucherFormContent(GiftCardDetailsData form, Function1<? super GiftCardDetailsData, Unit> onUpdate, y1_2 nameState, y1_2 emailState, y1_2 phoneState, y1_2 messageState, y1_2 optInState, w1_2 countState, y1_2 expandedState) {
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
        o_2 composer = (o_2) obj;
        int intValue = ((Number) obj2).intValue();
        // This is the same two-bit check as in the other content classes: 2 in the low bits alone
        // makes the second flag false.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            String str = (String) this.nameState.getValue();
            String str2 = (String) this.emailState.getValue();
            String str3 = (String) this.phoneState.getValue();
            String str4 = (String) this.messageState.getValue();
            boolean booleanValue = ((Boolean) this.optInState.getValue()).booleanValue();
            // Only town and postcode come from the form data. The text and checkbox values come
            // from the states.
            FormField formField = this.form.town;
            FormField formField2 = this.form.postcode;
            // This literal is passed directly, while FormFieldsContent sends 918552577 through
            // r1_2.d.
            int i = (int) 918552576;
            Object empty = o_2.a_2.a;
            Object rememberedValue = composer.y();
            // A setter is built only when the read-back value is the o_2.a_2.a sentinel. Otherwise
            // the earlier object is reused, still bound to the state it captured then.
            if (rememberedValue == empty) {
                rememberedValue = new StringStateSetter(this.nameState);
                composer.r(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            Object rememberedValue2 = composer.y();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new DualModeLambda(this.emailState, 0);
                composer.r(rememberedValue2);
            }
            Function1 function12 = (Function1) rememberedValue2;
            Object rememberedValue3 = composer.y();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new TextStateSetter(this.phoneState);
                composer.r(rememberedValue3);
            }
            Function1 function13 = (Function1) rememberedValue3;
            Object rememberedValue4 = composer.y();
            if (rememberedValue4 == empty) {
                rememberedValue4 = new InputStateSetter(this.messageState);
                composer.r(rememberedValue4);
            }
            // onUpdate fills the first change slot and the four setters follow it.
            // FormFieldsContent passes its own five callbacks in these same slots.
            GiftCardDetailsSheetKt.AddressFields(str, str2, formField, str3, str4, formField2, booleanValue, this.onUpdate, function1, function12, function13, (Function1) rememberedValue4, composer, i);
            int count = this.countState.q();
            Object rememberedValue5 = composer.y();
            if (rememberedValue5 == empty) {
                rememberedValue5 = new d2.f1_2(this.expandedState, 1);
                composer.r(rememberedValue5);
            }
            // 48 goes straight in here, while ActionSlotContent passes r1_2.d(49) to the same
            // function.
            GiftCardDetailsSheetKt.AddressLinkButton(count, (Function0) rememberedValue5, composer, 48);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
