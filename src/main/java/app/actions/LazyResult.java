/*
 * One lambda class whose kind picks the task: clearing a toggle and invalidating its node, reading
 * a value source, running a function, or collecting saved state.
 */
package app.actions;

import android.os.Bundle;

import bundles.Bundles;

import core.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import nodes.DrawInvalidator;
import nodes.NodeLookup;

import platform.ValueSource;

import saveable.SaveableEntry;

import saving.StateSaver;

import java.util.Arrays;

public final class LazyResult implements Function0 {
    public final int kind;
    public final Object target;

    public LazyResult(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 clears the toggle state. It then invalidates semantics, measurement and draw for
        // the node, so all three update without the toggle.
        switch (this.kind) {
            case 0:
                PdpGiftCardViewModel pdpGiftCardViewModel = (PdpGiftCardViewModel) this.target;
                pdpGiftCardViewModel.toggleState = null;
                NodeLookup.requireLayoutNode(pdpGiftCardViewModel).invalidateSemantics();
                NodeLookup.requireLayoutNode(pdpGiftCardViewModel).invalidateMeasurements();
                DrawInvalidator.invalidateDraw(pdpGiftCardViewModel);
                return Boolean.TRUE;
            case 1:
                // Kind 1 returns the source's current value without transforming it.
                return ((ValueSource) this.target).current;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // Every kind other than 0, 1 and 2 collects saved state. The result is null when
                // there is no saver or when the saver writes nothing.
                StateSaver listener = ((SaveableEntry) this.target).saver;
                if (listener != null) {
                    // An empty bundle is built from zero pairs for the saver to fill.
                    Bundle bundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    listener.saveState(bundle);
                    // An empty bundle is reported as no saved state
                    if (!bundle.isEmpty()) {
                        return bundle;
                    }
                }
                return null;
        }
    }
}
