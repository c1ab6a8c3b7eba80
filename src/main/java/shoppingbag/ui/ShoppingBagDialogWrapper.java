/*
 * Holds the inputs to ItemDetailsSection and calls it with them each time it is invoked with a
 * Composer. Those inputs are a modifier, a cart item source, an enabled flag, two one-argument
 * callbacks and cancel and submit actions.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

public final class ShoppingBagDialogWrapper implements Function2 {
    public final Modifier modifier;
    public final SaveForLaterActions.CartItemSource viewModel;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function0 onCancel;
    public final Function0 onSubmit;
    public final Function1 onSelect;
    /**
     * Changed bits captured at construction; each invoke passes them on again instead of a fresh
     * value.
     */
    public final int changedFlags;

    public ShoppingBagDialogWrapper(Modifier modifier, SaveForLaterActions.CartItemSource cartItemSource, boolean z, Function1 function1, Function0 function0, Function0 function02, Function1 function12, int i) {
        this.modifier = modifier;
        this.viewModel = cartItemSource;
        this.enabled = z;
        this.onClick = function1;
        this.onCancel = function0;
        this.onSubmit = function02;
        this.onSelect = function12;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Forces the low bit on before updateChangedFlags: stored 4 becomes 5, while stored 5 is
        // unchanged.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShoppingBagItemsKt.ItemDetailsSection(this.modifier, this.viewModel, this.enabled, this.onClick, this.onCancel, this.onSubmit, this.onSelect, composer, iD);
        return Unit.INSTANCE;
    }
}
