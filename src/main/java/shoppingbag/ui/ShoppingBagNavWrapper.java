/*
 * Replays BagContent.showBagContent each time it is invoked with a Composer. It passes a modifier,
 * padding values, a back action, the shopping bag and save-for-later view models, the bag state
 * and stored changed bits.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import shoppingbag.state.BagState;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel;
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel;

/**
 * Deferred call to showBagContent. The view model is held under its androidx.lifecycle.ViewModel type
 * and cast back on use.
 */
public final class ShoppingBagNavWrapper implements Function2 {
    public final Modifier modifier;
    /**
     * Padding values forwarded as showBagContent's second argument.
     */
    public final androidx.compose.foundation.layout.PaddingValues navState;
    public final Function0 onBack;
    public final androidx.lifecycle.ViewModel owner;
    public final SaveForLaterViewModel viewModel;
    public final BagState uiState;
    public final int changedFlags;

    public ShoppingBagNavWrapper(Modifier modifier, androidx.compose.foundation.layout.PaddingValues navState, Function0 function0, ShoppingBagViewModel shoppingBagViewModel, SaveForLaterViewModel saveForLaterViewModel, BagState bagState, int i) {
        this.modifier = modifier;
        this.navState = navState;
        this.onBack = function0;
        // The constructor only accepts a ShoppingBagViewModel, and the field is final, so the cast
        // back in invoke always matches what was stored.
        this.owner = (androidx.lifecycle.ViewModel) shoppingBagViewModel;
        this.viewModel = saveForLaterViewModel;
        this.uiState = bagState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on, so stored 2 becomes 3 before updateChangedFlags; the int
        // argument of invoke does not affect this value.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BagContent.showBagContent(this.modifier, this.navState, this.onBack, (ShoppingBagViewModel) this.owner, this.viewModel, this.uiState, composer, iD);
        return Unit.INSTANCE;
    }
}
