/*
 * Each call builds a new ActionLifecycleObserver for the captured event and action state, hands it
 * to the owner's lifecycle, and returns a LifecycleDisposable pairing the owner with that same
 * observer.
 */
package ui.effects;

import androidx.compose.runtime.MutableState;

public final class LifecycleDisposableFactory implements kotlin.jvm.functions.Function1 {

    public final androidx.lifecycle.LifecycleOwner owner;

    public final androidx.lifecycle.Lifecycle.Event event;

    public final MutableState actionState;

    public LifecycleDisposableFactory(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event, MutableState actionState) {
        this.owner = owner;
        this.event = event;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is ignored; only the captured fields shape the observer, and no observer is
        // reused between calls.
        ActionLifecycleObserver observer = new ActionLifecycleObserver(this.event, this.actionState);
        androidx.lifecycle.LifecycleOwner owner = this.owner;
        owner.getLifecycle().a(observer);
        return new LifecycleDisposable(owner, observer);
    }
}
