/*
 * Wraps either a click handler or a Card as composable content, chosen by constructor. The
 * Function1 constructor sets mode 0, which draws a ClickableCard aligned to the centre end of a
 * box, and the Card constructor sets mode 1, which draws StoreCardKt.cardFields for that card. The
 * int argument of the Card constructor is ignored.
 */
package app.giftcard.ui;

import app.payment.card.Card;
import app.search.ui.ThunkAction;
import app.storecard.StoreCardKt;
import app.ui.buttons.ClickableCardKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GiftCardButtonContent implements Function2 {
    public final int mode;
    public final Object action;

    public GiftCardButtonContent(Card card, int i) {
        this.mode = 1;
        this.action = card;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs only when shouldExecute agrees; for an int such as 2, whose low
                // two bits equal 2, the first argument is false, which lets the composer skip to
                // the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenterEnd();
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifierCompanion, alignment);
                    Function1 function1 = (Function1) this.action;
                    boolean changed = composer.changed(function1);
                    Object remembered = composer.rememberedValue();
                    // The ThunkAction around the handler is rebuilt only when the handler changes
                    // or the slot is still empty, so otherwise the same callback object is reused
                    // across compositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ThunkAction(function1, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ClickableCardKt.ClickableCard((Function0) remembered, modifier, false, 0L, 0L, 0L, 0L, null, null, GiftCardComposableSingletons.dropdownCloseLambda, composer, 805306368, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                StoreCardKt.cardFields((Card) this.action, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public GiftCardButtonContent(Function1 onClick) {
        this.mode = 0;
        this.action = onClick;
    }
}
