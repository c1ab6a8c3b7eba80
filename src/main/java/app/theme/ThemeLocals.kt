package app.theme

/** The theme's palette local (ThemeUtils.LocalPalette), as the bag notification and quick add read it. */
val ThemePalette = ThemeUtils.LocalPalette

/** The theme's text styles local (ThemeUtils.LocalSpacing), as the bag notification and quick add read it. */
val ThemeTypography = ThemeUtils.LocalSpacing
