/*
 * Holds the shared seasons palette built from SeasonsColors and AppTypography.
 */
package app.theme

class SeasonsPalette(
    colors: ThemeColors, shapes: ThemeShapes
) : BasePalette(
    colors, shapes
) {
    companion object {
        val SEASONS: SeasonsPalette = SeasonsPalette(SeasonsColors, AppTypography)
    }
}
