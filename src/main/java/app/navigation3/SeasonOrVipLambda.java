/*
 * Chooses what to compose from AppControlState.INSTANCE.getCardType(): StoreScreenKt.AlreZaEntry
 * with the captured callback for seasons, StoreScreenKt.AlreZaDefault for vip, and nothing for any
 * other card type. When the composer reports no work, it skips to the group end.
 */
package app.navigation3;

import androidx.compose.runtime.Composer;
import app.appcontrol.AppControlState;
import app.models.CardType;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonOrVipLambda implements Function2 {
    public final Function0 onClick;
    public SeasonOrVipLambda(Function0 onClick1) {
        this.onClick = onClick1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            // Each branch sits in its own replaceable group with a distinct key. When the card
            // type changes between compositions, the composer replaces the old branch's content
            // instead of reusing it.
            if (AppControlState.INSTANCE.getCardType() == CardType.seasons) {
                composer.startReplaceableGroup(1879964729);
                StoreScreenKt.AlreZaEntry(this.onClick, composer, 0);
                composer.endReplaceableGroup();
            } else if (AppControlState.INSTANCE.getCardType() == CardType.vip) {
                composer.startReplaceableGroup(1880163656);
                StoreScreenKt.AlreZaDefault(0, composer);
                composer.endReplaceableGroup();
            } else {
                // Card types other than seasons and vip, including null, compose only this empty
                // group.
                composer.startReplaceableGroup(1880227082);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
