/*
 * IllegalArgumentException subtype thrown by Preconditions. Throwable's constructor calls
 * fillInStackTrace, so the frame filtering below runs once, when the exception is created.
 */
package checks;

import java.util.ArrayList;

public final class PreconditionException extends IllegalArgumentException {
    public static final String CLASS_NAME = Preconditions.class.getName();

    /**
     * Drops every Preconditions frame so the trace starts at the code that called the check.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        super.fillInStackTrace();
        StackTraceElement[] stackTrace = getStackTrace();
        ArrayList arrayList = new ArrayList();
        for (StackTraceElement stackTraceElement : stackTrace) {
            // Exact name equality removes only frames of Preconditions itself; frames of nested or
            // other classes stay.
            if (!stackTraceElement.getClassName().equals(CLASS_NAME)) {
                arrayList.add(stackTraceElement);
            }
        }
        setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[0]));
        return this;
    }

    public PreconditionException(String message) {
        super(message);
    }
}
