/*
 * Text direction options, each carrying its lowercase string value.
 */
package app.chat

enum class TextDirection(val value: String) {
    LTR("ltr"),
    RTL("rtl"),
    AUTO("auto")
}
