/*
 * Runnable that delivers one event to the listener of a HandlerListenerEntry, using the int and
 * two long values captured at construction.
 */
package app.playback.buffers;

public final class EventDispatchTask implements Runnable {
    public final ListenerRegistry.EventListener.ListenerHolder.HandlerListenerEntry entry;
    public final int number;
    public final long firstValue;
    public final long secondValue;

    public EventDispatchTask(ListenerRegistry.EventListener.ListenerHolder.HandlerListenerEntry entry, int number, long firstValue, long secondValue) {
        this.entry = entry;
        this.number = number;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        ListenerRegistry.EventListener.ListenerHolder.HandlerListenerEntry handlerListenerEntry = this.entry;
        // onEvent takes the values in the order firstValue, number, secondValue, so the int sits
        // between the two longs.
        handlerListenerEntry.listener.onEvent(this.firstValue, this.number, this.secondValue);
    }
}
