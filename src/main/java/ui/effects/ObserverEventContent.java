/*
 * Re-runs ActionLifecycleEffect with the captured event, lifecycle owner and action.
 */
package ui.effects;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ObserverEventContent implements kotlin.jvm.functions.Function2 {

    public final androidx.lifecycle.Lifecycle.Event event;

    public final androidx.lifecycle.LifecycleOwner owner;

    public final kotlin.jvm.functions.Function0 action;

    /**
     * The trailing int is discarded and plays no part in the changed mask.
     */
    public ObserverEventContent(androidx.lifecycle.Lifecycle.Event event, androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function0 action, int unused) {
        this.event = event;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // A fixed constant supplies the changed mask, independent of the original call's flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        EffectsKt.ActionLifecycleEffect(this.event, this.owner, this.action, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
