/*
 * Captures the arguments of one DeliverySelectorSheets.showConfirmSheet call and replays them
 * whenever invoke receives a Composer. The incoming changed int is unboxed but not used; a fixed
 * mask from updateChangedFlags goes in its place.
 */
package app.giftcard.ui;

import giftcard.GiftCardDeliveryOption;
import app.slider.j6_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonActionContent implements Function2 {
    public final GiftCardDeliveryOption item;
    public final String text;
    public final j6_2 formatter;
    public final Function1 onUpdate;
    public final Function0 onDone;

    /**
     * The trailing int is accepted but not stored.
     */
    public ButtonActionContent(GiftCardDeliveryOption item, String text, j6_2 formatter, Function1 onUpdate, Function0 onDone, int unused) {
        this.item = item;
        this.text = text;
        this.formatter = formatter;
        this.onUpdate = onUpdate;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Every call passes the same captured option, text and callbacks, because the fields are
        // final; different values need a new instance.
        DeliverySelectorSheets.showConfirmSheet(this.item, this.text, this.formatter, this.onUpdate, this.onDone, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
