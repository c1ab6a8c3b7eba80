package content.model

/**
 * Unlike ContentPage, lastChangedTimestamp here is a Double, not Long.
 */
data class WebContentPage(
    val title: String,

    /** html content */
    val html: String,

    /** origin address of this page */
    val baseUrl: String,

    /** full request url */
    val requestUrl: String,

    val lastChangedTimestamp: Double,
)
