/*
 * Callback selected by variant. Variant 0 is the continue-shopping action, 1 returns a WebView's
 * pageStarted value, 2 tells whether a numeric State is above zero, and 3 pops a NavController
 * back stack. Any other value selects the owner's selection index in a debug node tree and returns
 * true.
 */
package app.alreza;

import app.appcontrol.AppControlState;
import kotlin.Unit;
import debugnode.DebugNodeOwner;
import kotlin.jvm.functions.Function0;
import app.navigation.types.NavController;
import navigation3.NavigationManager;
import nodetree.DebugNodeState;
import nodetree.DebugNodeTree;
import androidx.compose.runtime.State;
import navigation.tabs.Tab;
import app.webview.WebViewCallbacks;

public final class TrackingLambda implements Function0 {
    public final int variant;
    public final Object target;

    public TrackingLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    AlreZaViewModel alreZaViewModel = (AlreZaViewModel) target;
                    // The tab depends on AppControlState at call time: Search when isVipRealm is
                    // true, Home otherwise. Navigation happens before the continue-shopping event
                    // is tracked.
                    Tab targetTab = AppControlState.INSTANCE.isVipRealm() ? Tab.Search : Tab.Home;
                    NavigationManager.navigate(alreZaViewModel.router, targetTab, true, null, false, 12);
                    alreZaViewModel.analytics.trackContinueShopping();
                    return Unit.INSTANCE;
                }
            case 1:
                return ((WebViewCallbacks) target).pageStarted;
            case 2:
                return ((Number) ((State) target).getValue()).floatValue() > 0.0F;
            case 3:
                return ((NavController) target).popBackStack();
            default:
                {
                    DebugNodeOwner owner = (DebugNodeOwner) target;
                    DebugNodeState state = owner.tree.state;
                    int index = owner.selection.index;
                    ((DebugNodeTree) state.tree).selector.select(index);
                    Unit unit = Unit.INSTANCE;
                    return Boolean.TRUE;
                }
        }
    }
}
