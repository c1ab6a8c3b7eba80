package app.actions;

import callbacks.CallbackList;

import listeners.EventListener;

public final class LogFormat implements CallbackList.Event {
    /**
     * Returns the prefix followed by the string form of value. A null value appends "null".
     */
    public static String format(Object value, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder.toString();
    }

    /**
     * The builder keeps the appended text. The whole content is returned.
     */
    public static String appendChar(StringBuilder builder, Object value, char delimiter) {
        builder.append(value);
        builder.append(delimiter);
        return builder.toString();
    }

    @Override // callbacks.CallbackList.Event
    public void invoke(Object listener) {
        ((EventListener) listener).getClass();
    }
}
