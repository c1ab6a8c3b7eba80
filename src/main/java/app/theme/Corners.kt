package app.theme

/** The corner radius of the sheet triggers: the brand's control radius. */
object Corners {
    val radius = ThemeDimens.buttonCornerRadius
}
