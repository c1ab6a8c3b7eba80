package ui.effects;

import runtime.MutableState2;

public final class LifecycleDisposableFactory implements kotlin.jvm.functions.Function1 {

    public final androidx.lifecycle.LifecycleOwner owner;

    public final androidx.lifecycle.Lifecycle.Event event;

    public final MutableState2 actionState;

    public LifecycleDisposableFactory(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event, MutableState2 actionState) {
        this.owner = owner;
        this.event = event;
        this.actionState = actionState;
    }

    /**
     * The argument is ignored. Each call builds a new observer for the same event and the same
     * action state.
     */
    @Override
    public final Object invoke(Object object) {
        ActionLifecycleObserver observer = new ActionLifecycleObserver(this.event, this.actionState);
        androidx.lifecycle.LifecycleOwner owner = this.owner;
        owner.getLifecycle().a(observer);
        // The returned disposable keeps both the owner and this exact observer instance.
        return new LifecycleDisposable(owner, observer);
    }
}
