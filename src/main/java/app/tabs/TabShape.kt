package app.tabs

/**
 * Which top corner of a coordinate tab is rounded: the first tab rounds its leading corner, the
 * last its trailing one, and the tabs between (or beside a selected tab) have square corners.
 */
enum class TabShape {
    ROUNDED_TOP_LEFT,
    ROUNDED_TOP_RIGHT,
    NO_ROUNDED_CORNERS,
}

/** The name that the coordinate list gives the tab shape. */
typealias TabCorners = TabShape

/** The element at [index], or null when the index is outside the list. */
fun <T> List<T>.getSafe(index: Int): T? = getOrNull(index)
