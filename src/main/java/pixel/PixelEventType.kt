package pixel

/** A pixel is either a page view or an event on the page. */
enum class PixelEventType(private val type: String) {
    PAGE_VIEW("pageview"),
    EVENT("event");

    fun getType(): String = type
}
