/*
 * Copies each lifecycle event's target state into the shared ObserverHolder, then notifies its
 * observers.
 */
package ui.effects;

public final class LifecycleStateObserver implements androidx.lifecycle.LifecycleEventObserver {

    public final ObserverHolder holder;

    public LifecycleStateObserver(ObserverHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        ObserverHolder holder = this.holder;
        // The state is set before the notification, so observers see the new value. ON_STOP, for
        // example, stores CREATED.
        holder.state = event.getTargetState();
        holder.notifyObservers();
    }
}
