/*
 * Composes a page for one Screen.PersonalisedItem through WebPageScreenKt.PersonalItemPage. It
 * passes the item's url and callbackUrl, a CustomProductData built from five other item fields,
 * and two callbacks bound to the NavigationManager. Both callbacks sit in the composer's
 * remembered slots and are rebuilt only when the manager changes, so later compositions with the
 * same manager reuse the same instances.
 */
package app.navigation3;

import androidx.compose.runtime.Composer;
import navigation3.Screen;
import navigation3.NavigationManager;
import app.pdp.state.CustomProductData;
import kotlin.jvm.functions.Function0;
import unnamed.ValueAccessor;
import unnamed.ValueSetter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.actions2.WebPageScreenKt;

public final class ButtonRowLambda implements Function2 {
    public final Screen.PersonalisedItem item;
    public final NavigationManager config;
    public ButtonRowLambda(Screen.PersonalisedItem item1, NavigationManager config1) {
        this.item = item1;
        this.config = config1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // With an int of 2 the first argument is false and bit 0 is clear, so the composer may
        // skip. With 3 the first argument is true and bit 0 is set. When it skips, the earlier
        // output is kept.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            Screen.PersonalisedItem personalisedItem = this.item;
            String str = personalisedItem.url;
            String str2 = personalisedItem.callbackUrl;
            CustomProductData customProductData = new CustomProductData(personalisedItem.uuid, personalisedItem.option, personalisedItem.chain, personalisedItem.itemNumber, personalisedItem.analyticsKey);
            NavigationManager navigationManager = this.config;
            boolean zChanged = composer.changed(navigationManager);
            Object objRememberedValue = composer.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            // On first composition the slot holds the Empty sentinel, and a changed manager makes
            // the cached callback stale; either case stores a new one. The two remember blocks
            // must keep this order, because remembered slots are matched by position.
            if (zChanged || objRememberedValue == composerEmpty) {
                objRememberedValue = new ValueAccessor(navigationManager, 2);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            boolean zChanged2 = composer.changed(navigationManager);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == composerEmpty) {
                objRememberedValue2 = new ValueSetter(navigationManager, 2);
                composer.updateRememberedValue(objRememberedValue2);
            }
            WebPageScreenKt.PersonalItemPage(str, str2, customProductData, 0, function0, (Function0) objRememberedValue2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
