/*
 * Callback chosen by variant. Variant 0 records a close event with the flag false on an
 * AlreZaViewModel's analytics, 1 toggles a boolean MutableState, and any other value shows an
 * error snackbar on a SaveForLaterViewModel. Each branch returns Unit.
 */
package app.alreza;

import shoppingbag.ui.BagText;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.snackbar.SnackbarType;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel;

public final class ShoppingBagClickLambda implements Function0 {
    public final int variant;
    public final Object target;

    public ShoppingBagClickLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return alreZaBack((AlreZaViewModel) this.target);
            case 1:
                {
                    // Flips the boolean held in the state
                    MutableState state = (MutableState) this.target;
                    // The read and the write are separate steps, so two calls in a row restore the
                    // original value. A null value throws on unboxing.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            default:
                return onSaveForLater((SaveForLaterViewModel) this.target);
        }
    }

    private static Unit alreZaBack(AlreZaViewModel viewModel) {
        viewModel.analytics.trackClosed(false);
        return Unit.INSTANCE;
    }

    private static Unit onSaveForLater(SaveForLaterViewModel saveForLaterViewModel) {
        // Passes a one-element list that holds the save-for-later error resource text, shown with
        // SnackbarType.ERROR.
        SaveForLaterViewModel.showSnackbar(saveForLaterViewModel,
                kotlin.collections.CollectionsKt.listOf(new BagText.ResourceText(uk.co.welnevio.android.R.string.save_for_later_error)), SnackbarType.ERROR, 12);
        return Unit.INSTANCE;
    }
}
