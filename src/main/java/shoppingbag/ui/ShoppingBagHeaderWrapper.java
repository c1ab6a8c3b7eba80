/*
 * Renders the quick-buy JalviVoSheet for one item when invoked with a Composer, and remembers a
 * ProductInfoClickHandler built from the shopping bag view model across recompositions. The sheet
 * gets the stored modifier, the item number from info, the stored Function0, that handler and
 * info's pdpComponents passed through q00.a_2.a.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.quickadd.QuickBuyJalviVoSheetKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shoppingbag.state.QuickBuyJalviVoSheet;
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel;

public final class ShoppingBagHeaderWrapper implements Function2 {
    /**
     * Holds the Modifier passed first to the constructor and is given to JalviVoSheet as its
     * first argument.
     */
    public final Modifier title;
    public final QuickBuyJalviVoSheet info;
    public final Function0 onClick;
    public final androidx.lifecycle.ViewModel owner;

    public ShoppingBagHeaderWrapper(Modifier modifier, QuickBuyJalviVoSheet quickBuyJalviVoSheet, Function0 function0, ShoppingBagViewModel shoppingBagViewModel) {
        this.title = modifier;
        this.info = quickBuyJalviVoSheet;
        this.onClick = function0;
        this.owner = (androidx.lifecycle.ViewModel) shoppingBagViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the int are exactly 2, with bit 0 passed as the
        // second argument. For example, 2 lets shouldExecute skip, while 0, 1 or 3 count as
        // changed.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            String str = this.info.itemNumber;
            androidx.lifecycle.ViewModel viewModel = this.owner;
            boolean zA = composer.changedInstance(viewModel);
            Object objY = composer.rememberedValue();
            // A new handler is built only when the view model instance changed or nothing is
            // remembered yet, so the sheet keeps the same callback object between recompositions.
            if (zA || objY == Composer.Companion.getEmpty()) {
                objY = new ProductInfoClickHandler((ShoppingBagViewModel) viewModel);
                composer.updateRememberedValue(objY);
            }
            QuickBuyJalviVoSheetKt.JalviVoSheet(this.title, str, this.onClick, (Function1) objY, q00.a_2.a(this.info.pdpComponents), composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
