/*
 * Tab sizes in dp: TabButton uses tabWidth as the selected height, and tabHeight as the unselected
 * height and the strike span.
 */
package app.tabs

internal object TabDimens {
    const val tabHeight = 43f
    const val tabWidth = 44.5f
}
