package app.theme

/** The corner radius of the brand's buttons, measured against their 44dp height. */
val ButtonCornerRadius = ThemeDimens.buttonCornerRadius
