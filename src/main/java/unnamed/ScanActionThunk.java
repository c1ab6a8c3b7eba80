/*
 * Zero-argument click callbacks chosen by kind. 0 runs an action unless the ValueState is
 * disabled, 1 runs the barcode-scanner click and then records it on SearchViewModel, and any other
 * kind reads or clears the MyAccount url depending on a MutableState flag.
 */
package unnamed;

import app.search.ui.ClearFocusReference;
import kotlin.Unit;
import app.search.viewmodel.SearchViewModel;
import app.ui.components.ValueState;
import navigation3.Screen;
import kotlin.jvm.functions.Function0;

public final class ScanActionThunk implements Function0 {
    public final int kind;
    public final Object model;
    public final Object action;

    public ScanActionThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.model = obj;
        this.action = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ValueState valueState = (ValueState) this.model;
                Function0 function0 = (Function0) this.action;
                // A Disabled selection state swallows the click, and Unit is returned either way.
                if (!(valueState.selectionState instanceof ValueState.SelectionState.Disabled)) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 function02 = (Function0) this.action;
                SearchViewModel searchViewModel = (SearchViewModel) this.model;
                // The click callback runs before tracking, so if it throws, the tracking call is
                // never made.
                function02.invoke();
                ((Function0) new ClearFocusReference(0, searchViewModel, SearchViewModel.class, "trackBarcodeScannerIconClicked", "trackBarcodeScannerIconClicked$search_nextRelease()V", 0)).invoke();
                return Unit.INSTANCE;
            default:
                Screen.MyAccount myAccount = (Screen.MyAccount) this.model;
                String url = null;
                // When the flag is false, the current url is returned unchanged. When it is true,
                // the url is cleared and null returned, so a following call with a false flag also
                // yields null.
                if (!((Boolean) ((androidx.compose.runtime.MutableState) this.action).getValue()).booleanValue()) {
                    url = myAccount.url;
                } else {
                    myAccount.url = null;
                }
                return url;
        }
    }

    /**
     * Sets kind 1. The arguments come in action-then-model order, the reverse of the
     * three-argument constructor.
     */
    public ScanActionThunk(Function0 onBarcodeScannerClick, SearchViewModel viewModel) {
        this.kind = 1;
        this.action = onBarcodeScannerClick;
        this.model = viewModel;
    }
}
