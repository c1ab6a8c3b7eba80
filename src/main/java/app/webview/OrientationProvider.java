/*
 * Runs a step chosen by kind. Kind 0 returns a WebViewCallbacks onError field, kind 1 clears a
 * SlotManagementViewModel's navigator and launches SlotCloseCoroutine, kind 2 hides a
 * ShoppingBagViewModel's sheet, and other kinds report whether a Configuration is in landscape.
 * Kinds 1 and 2 return Unit, while kind 0 and the default return their value directly.
 */
package app.webview;

import android.content.res.Configuration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.peltedor.viewmodel.SlotCloseCoroutine;
import app.peltedor.viewmodel.SlotManagementViewModel;

import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel;
import kotlinx.coroutines.BuildersKt;

public final class OrientationProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    public OrientationProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind is fixed at 2 here, so invoke calls hideSheet on the given view model.
     */
    public OrientationProvider(ShoppingBagViewModel controller) {
        this.kind = 2;
        this.target = (ViewModel) controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((WebViewCallbacks) this.target).onError;
            case 1:
                SlotManagementViewModel slotManagementViewModel = (SlotManagementViewModel) this.target;
                // The navigator is cleared before SlotCloseCoroutine is passed to BuildersKt.launch, so
                // the clear has already happened by then.
                slotManagementViewModel.navigator.clear();
                // The coroutine runs in viewModelScope and is cancelled with the ViewModel; mask 3
                // keeps the default context and start.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(slotManagementViewModel), null, null, new SlotCloseCoroutine(slotManagementViewModel, null), 3, null);
                break;
            case 2:
                ((ShoppingBagViewModel) (ViewModel) this.target).hideSheet();
                break;
            default:
                // 2 is Configuration.ORIENTATION_LANDSCAPE.
                return Boolean.valueOf(((Configuration) this.target).orientation == 2);
        }
        return Unit.INSTANCE;
    }
}
