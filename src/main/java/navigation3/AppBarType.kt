package navigation3

/** Which app bar a screen shows; stored by name in a Screen's parcel. */
enum class AppBarType {
    None,
    NoneWithStatusBar,
    TPAppBar,
    TPStandardAppBar,
    AiPersonalShopper,
}
