/*
 * Fixed widths, width limits and vertical orientation used as side drawer defaults.
 */
package app.chip

object SideDrawerDefaults {

    val expandedWidth = 42f
    val expandedMaxWidth = 42f

    val collapsedWidth = 32f
    val collapsedMaxWidth = 32f

    val orientation = ChipOrientation.Vertical
}
