package app.ui

/** The design system's spacing under the names the snackbar uses (designsystem.Spacing's steps). */
object Spacing {
    val SpaceExtraSmall = designsystem.Spacing.tiny
}
