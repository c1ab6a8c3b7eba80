package app.actions;

import callbacks.CallbackList;

import listeners.EventListener;

public final class LogFormat implements CallbackList.Event {
    /**
     * Returns the prefix followed by the string form of obj. A null obj appends "null".
     */
    public static String format(Object obj, String prefix) {
        StringBuilder sb2 = new StringBuilder(prefix);
        sb2.append(obj);
        return sb2.toString();
    }

    /**
     * The builder keeps the appended text. The whole content is returned.
     */
    public static String appendChar(StringBuilder sb2, Object obj, char delimiter) {
        sb2.append(obj);
        sb2.append(delimiter);
        return sb2.toString();
    }

    @Override // callbacks.CallbackList.Event
    public void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }
}
