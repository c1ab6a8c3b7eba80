package app.ui.design

import g3.a_2

internal class NavigationLabelProvider(
    private val useRail: Boolean
) : () -> a_2 {

    /**
     * Yields "NavigationRail" when useRail is true, otherwise "NavigationBar".
     */
    override fun invoke(): a_2 {
        return a_2(if (useRail) "NavigationRail" else "NavigationBar")
    }
}
