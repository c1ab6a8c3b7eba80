package app.snackbar2

/** The icon a snackbar shows: the information icon, or none. */
enum class IconType {
    INFO,
    NONE
}
