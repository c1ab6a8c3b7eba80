/*
 * On each invoke, builds a SaveForLaterActions.UiState from a UiStateSource and hands it to
 * onResult, replacing a null title or subtitle with an empty string.
 */
package shoppingbag.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

public final class ShoppingBagResultAction implements Function0 {
    public final Function1 onResult;
    public final SaveForLaterActions.UiStateSource params;

    public ShoppingBagResultAction(Function1 function1, SaveForLaterActions.UiStateSource uiStateSource) {
        this.onResult = function1;
        this.params = uiStateSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SaveForLaterActions.UiStateSource uiStateSource = this.params;
        String title = uiStateSource.title;
        String subtitle = uiStateSource.subtitle;
        // id, type and data are copied as they are and only the two strings are defaulted; for
        // example a null title with subtitle "Size M" gives "" and "Size M".
        SaveForLaterActions.UiState uiState = new SaveForLaterActions.UiState(uiStateSource.id, uiStateSource.type, title == null ? "" : title, subtitle != null ? subtitle : "", uiStateSource.data);
        this.onResult.invoke(uiState);
        return Unit.INSTANCE;
    }
}
