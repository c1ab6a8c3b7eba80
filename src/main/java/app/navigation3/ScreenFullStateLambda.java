/*
 * Holds seventeen values. When invoked with a Composer and an int that it ignores, it passes them
 * in constructor order to StoreScreenKt.AppBarScaffold, followed by the composer and the derived
 * flags.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import navigation3.AppBarType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenFullStateLambda implements Function2 {
    public final AppBarType viewState;
    public final String screenId;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final Function0 onRetry;
    /**
     * onSelect and onRefresh are the only Function1 values; every other callback takes no
     * argument.
     */
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function1 onRefresh;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onSave;
    public final Function0 onShare;
    public final long timestamp;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onToggle;
    /**
     * The final changedFlags parameter is not stored. Every other parameter goes to the field at
     * the same position, and none is checked for null.
     */
    public ScreenFullStateLambda(AppBarType viewState1, String screenId, boolean isLoading, boolean isRefreshing, Function0 onRetry, Function1 onSelect, Function0 onBack, Function1 onRefresh, Function0 onOpen, Function0 onClose, Function0 onSave, Function0 onShare1, long timestamp, Function0 onDismiss1, Function0 onConfirm, Function0 onCancel, Function0 onToggle, int changedFlags) {
        this.viewState = viewState1;
        this.screenId = screenId;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSave = onSave;
        this.onShare = onShare1;
        this.timestamp = timestamp;
        this.onDismiss = onDismiss1;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 1 alone, so the result is the same on each invocation
        // regardless of what was passed to the constructor.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // AppBarScaffold gets one flags int after the composer, while AppBarContent in
        // PageContentLambda gets two.
        StoreScreenKt.AppBarScaffold(this.viewState, this.screenId, this.isLoading, this.isRefreshing, this.onRetry, this.onSelect, this.onBack, this.onRefresh, this.onOpen, this.onClose, this.onSave, this.onShare, this.timestamp, this.onDismiss, this.onConfirm, this.onCancel, this.onToggle, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
