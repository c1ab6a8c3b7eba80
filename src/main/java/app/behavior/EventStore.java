package app.behavior;

import java.util.Collection;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import logging.Log2;

public final class EventStore {
    public FocusObserver sink;
    public static String tagA = Strings.decode("");
    public static String tagB = Strings.decode("");
    public static String tagC = Strings.decode("");
    public HashMap entries;

    public final String buildSummary() {
        String summary = "";

        try {
            StringBuilder builder = new StringBuilder();

            for (Strings entry : (Collection<Strings>) entries.values()) {
                builder.append(entry.code);
                builder.append("");
                builder.append(entry.value);
                builder.append("");
                builder.append(entry.detail);
                builder.append("");
                builder.append(entry.extra);
                builder.append("");
                builder.append(entry.info);
                builder.append("");
            }

            summary = builder.toString();
        } catch (Exception e) {
            Log2.warn(tagB, tagA, e);
            ErrorReporter.report(e);
        }

        return summary;
    }

    public final class EventObserver implements Observer {
        public static String message = Strings.decode("");
        public static String tag = Strings.decode("");

        public void update(Observable observable, Object arg) {
            HashMap eventBuffer = EventStore.this.entries;
            if (arg != null) {
                try {
                    if (arg instanceof Strings) {
                        Strings event = (Strings) arg;
                        int eventCode = event.code;

                        /* If the map already tracks too many distinct events, drop this new one. */
                        if (eventBuffer.containsKey(eventCode) || eventBuffer.size() < 15) {
                            eventBuffer.put(new Integer(event.code), new Strings(event.code, event.value, event.detail, event.extra, event.info));
                        }
                    }
                } catch (Exception e) {
                    Log2.error(tag, message, e);
                    ErrorReporter.report(e);
                }
            }

            return;
        }
    }
}
