/*
 * Sealed parse failures, one per missing cookie part: status, reason, parent visitor id.
 */
package app.consent

public sealed class OptOutParseException : Exception() {
    public class MissingStatusException : OptOutParseException()
    public class MissingReasonException : OptOutParseException()
    public class MissingParentVisitorIdException : OptOutParseException()
}
