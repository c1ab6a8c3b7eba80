package app.ui2

import app.debugconsole.navigation.ScreenRoute

// All rows share the same (null) content type.
class ScreenLookup(
    val screens: List<ScreenRoute>,
) : (Int) -> Any? {
    public override fun invoke(
        index: Int,
    ): Any? {
        // An out-of-range index still throws here before null is returned.
        screens[index]
        return null
    }
}
