/*
 * Produces a result chosen by kind. Kind 0 returns the onNavigationStateChanged callback without
 * calling it, kind 1 reads a z_2 from a MutableState, kind 2 invokes an optional Function0, and
 * other kinds start a channel-send coroutine for an AppFeatureViewModel.
 */
package app.webview;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import w4.z_2;

import app.feature.AppFeatureViewModel;
import kotlinx.coroutines.BuildersKt;

public final class ObservableProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    public ObservableProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((WebViewCallbacks) this.target).onNavigationStateChanged;
            case 1:
                return (z_2) ((MutableState) this.target).getValue();
            case 2:
                Function0 callback = (Function0) this.target;
                // A null target is allowed for this kind; invoke then does nothing and still
                // returns Unit.
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                AppFeatureViewModel appFeatureViewModel = (AppFeatureViewModel) this.target;
                // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is
                // cleared. The mask 3 leaves context and start at their defaults.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(appFeatureViewModel), null, null, new AppFeatureViewModel.ChannelSendCoroutine(appFeatureViewModel, null), 3, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
