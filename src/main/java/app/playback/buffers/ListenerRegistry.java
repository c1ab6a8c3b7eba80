/*
 * Contract for a component that exposes a TransferListener meter and lets callers add and remove
 * event listeners, each paired with an Android Handler. ListenerHolder keeps those pairs in a
 * CopyOnWriteArrayList. Iteration can therefore run while entries are added or removed, and each
 * iteration sees a snapshot.
 */
package app.playback.buffers;

import android.os.Handler;

import androidx.media3.datasource.TransferListener;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ListenerRegistry {
    void addListener(Handler handler, EventListener eventListener);

    TransferListener getMeter();

    void removeListener(EventListener eventListener);

    public interface EventListener {
        void onEvent(long firstValue, int number, long secondValue);

        public static final class ListenerHolder {
            public final CopyOnWriteArrayList<HandlerListenerEntry> listeners = new CopyOnWriteArrayList<>();

            public static final class HandlerListenerEntry {
                public final Handler handler;
                public final EventListener listener;
                /**
                 * Only mutable field of an entry; it starts false, while the handler and listener
                 * stay fixed after construction.
                 */
                public boolean released;

                public HandlerListenerEntry(Handler handler, EventListener eventListener) {
                    this.handler = handler;
                    this.listener = eventListener;
                }
            }
        }
    }
}
