/*
 * Holds the shared default palette built from DefaultColors and TypographyStyles.
 */
package app.theme

class DefaultPalette(colors: ThemeColors, shapes: ThemeShapes) : BasePalette(colors, shapes) {
    companion object {
        val DEFAULT = DefaultPalette(DefaultColors, TypographyStyles)
    }
}
