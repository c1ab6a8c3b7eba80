/*
 * Holds one of two view models and calls the matching method on invoke: onFavouriteClicked for the
 * product list model, or creditBannerFinishedLoading for the shopping bag model.
 */
package app.plp;

import androidx.lifecycle.ViewModel;
import app.plp2.PlpViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel;

public final class ShoppingBagActionRunnable implements Function0<Unit> {
    /**
     * Only the constructors set this: 0 for PlpViewModel and 1 for ShoppingBagViewModel. The casts
     * in invoke rely on this pairing.
     */
    public final int mode;
    public final ViewModel viewModel;
    public ShoppingBagActionRunnable(PlpViewModel viewModel) {
        this.mode = 0;
        this.viewModel = viewModel;
    }
    public ShoppingBagActionRunnable(ShoppingBagViewModel viewModel) {
        this.mode = 1;
        this.viewModel = (ViewModel) viewModel;
    }
    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                ((PlpViewModel) this.viewModel).onFavouriteClicked();
                return Unit.INSTANCE;
            default:
                ((ShoppingBagViewModel) this.viewModel).creditBannerFinishedLoading();
                return Unit.INSTANCE;
        }
    }
}
