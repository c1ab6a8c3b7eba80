/*
 * Returns "NavigationRail" when useRail is set and "NavigationBar" otherwise.
 */
package app.ui.design

internal class NavigationLabelProvider(
    private val useRail: Boolean
) : () -> String {

    override fun invoke(): String {
        return if (useRail) "NavigationRail" else "NavigationBar"
    }
}
