/*
 * Static argument checks that throw PreconditionException, so callers see an
 * IllegalArgumentException whose trace starts at their own code.
 */
package checks;

public final class Preconditions {
    public static void checkTrue(boolean expression) {
        if (!expression) {
            throw new PreconditionException("Must be true");
        }
    }

    public static void checkNotEmpty(String string) {
        // Null and the empty string both fail; a string of only spaces has length above zero and
        // passes.
        if (string == null || string.length() == 0) {
            throw new PreconditionException("String must not be empty");
        }
    }

    public static void checkNotEmptyWithMessage(String string, String message) {
        if (string == null || string.length() == 0) {
            throw new PreconditionException(message);
        }
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new PreconditionException("Object must not be null");
        }
    }
}
