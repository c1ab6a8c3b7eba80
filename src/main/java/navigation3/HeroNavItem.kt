/*
 * One navigation entry: label, icon, visibility, style and root screen.
 */
package navigation3

interface HeroNavItem {
    val title: String
    val isVisible: Boolean
    val style: HeroNavItemStyle
    val titleRes: Int
    val contentDescription: String
    val icon: Int
    val rootScreen: Screen
}
