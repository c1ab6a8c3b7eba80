/*
 * Transcript placement options, each paired with a string value.
 */
package app.chat

enum class TranscriptPlacement(val value: String) {
    DEFAULT(""),
    ABOVE("above"),
    BELOW("below")
}
