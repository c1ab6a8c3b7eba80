package navigation3

/**
 * Which app bar a screen shows; stored by name in a Screen's parcel. The store's AppBarContent picks
 * the bar by ordinal: the store bar, the titled bar, none, the status bar strip, none.
 */
enum class AppBarType {
    TPAppBar,
    TPStandardAppBar,
    None,
    NoneWithStatusBar,
    AiPersonalShopper,
}
