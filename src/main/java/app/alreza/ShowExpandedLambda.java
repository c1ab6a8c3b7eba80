/*
 * Seven callbacks selected by variant over a single untyped target. They record that the floating
 * button was shown expanded, check whether a scroll value is below its maximum, read a WebView
 * tracking value, pass false to a one-argument function, close the debug console, run a Function0,
 * and either focus a debug node tree or show its popup. The cast at the top of each branch sets
 * the required target type, so variant and target must be chosen together.
 */
package app.alreza;

import kotlin.Unit;
import app.debugconsole.DebugConsoleViewModel;
import debugnode.DebugNodeOwner;
import flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import layout.LayoutModifiers;
import nodetree.DebugNodeTree;
import popup.PopupHandle;
import scroll.ScrollMetrics;
import app.webview.WebViewCallbacks;

public final class ShowExpandedLambda implements Function0 {
    public final int variant;
    public final Object target;

    public ShowExpandedLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    AlreZaViewModel viewModel = (AlreZaViewModel) this.target;
                    viewModel.preferences.put(Boolean.TRUE, "fab_shown_expanded");
                    MutableStateFlow fabShownExpanded = viewModel.fabShownExpanded;
                    Object current;
                    // Retry until the flow is atomically switched to true
                    do {
                        // The loop ends on its first pass unless another writer changes the flow
                        // between getValue and compareAndSet.
                        current = fabShownExpanded.getValue();
                    } while (!fabShownExpanded.compareAndSet(current, Boolean.TRUE));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ScrollMetrics metrics = (ScrollMetrics) this.target;
                    // The comparison is strictly less, so with value 100 and maxValue 100 it
                    // returns false.
                    return metrics.value.getIntValue() < metrics.maxValue.getIntValue();
                }
            case 2:
                return ((WebViewCallbacks) this.target).trackingState;
            case 3:
                {
                    ((Function1) this.target).invoke(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 4:
                ((DebugConsoleViewModel) this.target).close();
                return Unit.INSTANCE;
            case 5:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    DebugNodeOwner owner = (DebugNodeOwner) this.target;
                    DebugNodeTree tree = owner.tree;
                    LayoutModifiers focus = owner.focus;
                    boolean readOnly = owner.readOnly;
                    // An unfocused tree only requests focus. Once focused and not read-only, it
                    // shows the popup if one exists. Every path returns true.
                    if (!tree.isFocused()) {
                        LayoutModifiers.request(focus);
                    } else if (!readOnly) {
                        PopupHandle popup = tree.popup;
                        if (popup != null) {
                            popup.show();
                        }
                    }
                    return Boolean.TRUE;
                }
        }
    }
}
