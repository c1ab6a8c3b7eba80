/*
 * Runs the callback held in actionState whenever the lifecycle reports the target event, and
 * ignores every other event.
 */
package ui.effects;

import androidx.compose.runtime.MutableState;

public final class ActionLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {

    public final androidx.lifecycle.Lifecycle.Event targetEvent;

    public final MutableState actionState;

    public ActionLifecycleObserver(androidx.lifecycle.Lifecycle.Event targetEvent, MutableState actionState) {
        this.targetEvent = targetEvent;
        this.actionState = actionState;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        // The callback is read from the state when the event arrives, so replacing the state value
        // changes what runs without registering the observer again.
        if (event == this.targetEvent) {
            ((kotlin.jvm.functions.Function0) this.actionState.getValue()).invoke();
        }
    }
}
