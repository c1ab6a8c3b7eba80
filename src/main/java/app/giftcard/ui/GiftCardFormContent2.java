/*
 * Draws a postcode field followed by an address link button, reading form data from several
 * Compose states and wiring callbacks that write back into them. The postcode field shows the
 * current titleState text and the subtitleState flag, submits through a GiftCardSubmitAction built
 * on content, edits titleState through a StateValueSetter, and forwards onAction. The button shows
 * derivedState's int and toggles messageState through a ToggleValueAction. The three remembered
 * callbacks are read from consecutive slots, so their order must stay the same between
 * compositions.
 */
package app.giftcard.ui;

import app.dranoto.FormField;
import app.dranoto.GiftCardDetailsData;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GiftCardFormContent2 implements Function2 {
    public final GiftCardDetailsData store;
    public final Function1 onAction;
    public final Function2 content;
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState subtitleState;
    public final androidx.compose.runtime.MutableState recipientState;
    public final androidx.compose.runtime.MutableIntState derivedState;
    public final androidx.compose.runtime.MutableState messageState;

    public GiftCardFormContent2(GiftCardDetailsData store, Function1 onAction, Function2 content, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState subtitleState, androidx.compose.runtime.MutableState recipientState, androidx.compose.runtime.MutableIntState derivedState, androidx.compose.runtime.MutableState messageState) {
        this.store = store;
        this.onAction = onAction;
        this.content = content;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.recipientState = recipientState;
        this.derivedState = derivedState;
        this.messageState = messageState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the composer may skip, the whole body is bypassed by skipToGroupEnd and no state is
        // read.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            androidx.compose.runtime.MutableState titleState = this.titleState;
            String title = (String) titleState.getValue();
            FormField formField = this.store.postcodeField;
            boolean booleanValue = ((Boolean) this.subtitleState.getValue()).booleanValue();
            boolean changed = composer.changed(this.content);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The submit action is rebuilt on first composition or when content changes; its state
            // references are not compared, so only a new content instance triggers a rebuild.
            if (changed || remembered == empty) {
                // Argument order matters: recipientState fills the action's first state slot and
                // titleState its second, so a submission hands onSubmit the recipient value first
                // and the title second.
                remembered = new GiftCardSubmitAction(this.content, this.recipientState, titleState);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            Object remembered2 = composer.rememberedValue();
            // This setter and the toggle below depend only on the slot being empty, so each is
            // created once and the same instance is reused on later compositions.
            if (remembered2 == empty) {
                remembered2 = new StateValueSetter(titleState);
                composer.updateRememberedValue(remembered2);
            }
            GiftCardDetailsSheetKt.PostcodeField(formField, title, booleanValue, this.onAction, function0, (Function1) remembered2, composer, 199680);
            int derivedValue = this.derivedState.getIntValue();
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new ToggleValueAction(this.messageState);
                composer.updateRememberedValue(remembered3);
            }
            GiftCardDetailsSheetKt.AddressLinkButton(derivedValue, (Function0) remembered3, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
