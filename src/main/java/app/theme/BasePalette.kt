package app.theme

/**
 * A brand's colours and paragraph styles, which TabThemeSection provides through ThemeUtils.
 */
open class BasePalette(val colors: ThemeColors, val shapes: ThemeShapes)
