/*
 * Applies an incoming value to a target chosen by kind: a boolean sets a gift card view model's
 * toggle, and any other kind puts a filters state into a deal listing view model.
 */
package app.actions;

import app.deeplink2.WelraZoPlpViewModel;
import app.ui.components.FiltersState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import nodes.DrawInvalidator;
import nodes.NodeLookup;

public final class StateUpdater implements Function1 {
    public final int kind;
    public final Object target;

    public StateUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PdpGiftCardViewModel pdpGiftCardViewModel = (PdpGiftCardViewModel) this.target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PdpGiftCardViewModel.ToggleState state = pdpGiftCardViewModel.toggleState;
                // With no toggle state the value is dropped and nothing is invalidated, so false
                // tells the caller the update did not apply.
                if (state == null) {
                    return false;
                }
                // The node is invalidated only after the flag changes, so semantics, measurement
                // and draw read the new value.
                state.enabled = booleanValue;
                NodeLookup.requireLayoutNode(pdpGiftCardViewModel).invalidateSemantics();
                NodeLookup.requireLayoutNode(pdpGiftCardViewModel).invalidateMeasurements();
                DrawInvalidator.invalidateDraw(pdpGiftCardViewModel);
                return true;
            default:
                WelraZoPlpViewModel welraZoPlpViewModel = (WelraZoPlpViewModel) this.target;
                // The argument must be a FiltersState; the cast throws for any other type.
                welraZoPlpViewModel.filters.setValue((FiltersState) obj);
                return Unit.INSTANCE;
        }
    }
}
