/*
 * Draws ProductDetailContent by feeding it the current values of five Compose states and three
 * callbacks bound to a PdpGiftCardViewModel. The address lookup state, sheet map, item list,
 * toggle flag and selected design option are read fresh on each composition. The reload callback,
 * the showSheet callback and a ViewModelLaunchOrPath are kept in remembered slots and rebuilt only
 * when the view model instance changes. The padding values and LazyListState pass straight
 * through.
 */
package app.giftcard.ui;

import app.dranoto.AddressLookupState;
import app.dranoto.PdpGiftCardViewModel;
import kotlin.Unit;
import giftcard.GiftCardDesignOption;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GiftCardScreenContent2 implements Function2 {
    public final PdpGiftCardViewModel viewModel;
    public final androidx.compose.foundation.layout.PaddingValues theme;
    public final androidx.compose.foundation.lazy.LazyListState strings;
    /**
     * The constructor accepts MutableState values but stores them as read-only State; this class
     * only calls getValue on them.
     */
    public final androidx.compose.runtime.State gcState;
    public final androidx.compose.runtime.State sheetState;
    public final androidx.compose.runtime.State itemsState;
    public final androidx.compose.runtime.State toggleState;
    public final androidx.compose.runtime.State cardState;

    public GiftCardScreenContent2(PdpGiftCardViewModel viewModel, androidx.compose.foundation.layout.PaddingValues theme, androidx.compose.foundation.lazy.LazyListState strings, androidx.compose.runtime.MutableState gcState, androidx.compose.runtime.MutableState sheetState, androidx.compose.runtime.MutableState itemsState, androidx.compose.runtime.MutableState toggleState, androidx.compose.runtime.MutableState cardState) {
        this.viewModel = viewModel;
        this.theme = theme;
        this.strings = strings;
        this.gcState = gcState;
        this.sheetState = sheetState;
        this.itemsState = itemsState;
        this.toggleState = toggleState;
        this.cardState = cardState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // A changed int whose low two bits equal 2, such as 2, gives shouldExecute a false first
        // argument, which lets the composer skip the whole content instead of rereading state.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AddressLookupState addressLookupState = (AddressLookupState) this.gcState.getValue();
            boolean changed = composer.changedInstance(this.viewModel);
            Object remembered = composer.rememberedValue();
            // changedInstance compares the view model by identity, so only a new view model
            // object, not a change inside it, replaces the cached reload reference.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                Function0Reference reloadReference = new Function0Reference(0, this.viewModel, PdpGiftCardViewModel.class, "onReload", "onReload()Lkotlinx/coroutines/Job;", 8);
                composer.updateRememberedValue(reloadReference);
                remembered = reloadReference;
            }
            Function0 function0 = (Function0) remembered;
            Map map = (Map) this.sheetState.getValue();
            List list = (List) this.itemsState.getValue();
            boolean booleanValue = ((Boolean) this.toggleState.getValue()).booleanValue();
            boolean changed2 = composer.changedInstance(this.viewModel);
            Object remembered2 = composer.rememberedValue();
            // Same identity check as above, here for the showSheet reference; the three callbacks
            // occupy consecutive remembered slots and must be read in this order each time.
            if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                Function1Reference showSheetReference = new Function1Reference(1, this.viewModel, PdpGiftCardViewModel.class, "showSheet", "showSheet(Ltotalplatform/features/pdp/viewmodel/GiftCardSheetState;)Lkotlinx/coroutines/Job;", 8);
                composer.updateRememberedValue(showSheetReference);
                remembered2 = showSheetReference;
            }
            Function1 function1 = (Function1) remembered2;
            GiftCardDesignOption giftCardDesignOption = (GiftCardDesignOption) this.cardState.getValue();
            boolean changed3 = composer.changedInstance(this.viewModel);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                remembered3 = new ViewModelLaunchOrPath(this.viewModel, 0);
                composer.updateRememberedValue(remembered3);
            }
            // The third argument is always null and the change mask is passed as 0.
            ProductDetailScreenKt.ProductDetailContent(addressLookupState, function0, null, this.theme, this.strings, map, list, booleanValue, function1, (Function0) remembered3, giftCardDesignOption, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
