package app.snackbar

/** What a snackbar reports; each type shows as its own SnackbarData. */
enum class SnackbarType {
    SUCCESS,
    ERROR,
    INFORMATION,
    WARNING,
    DEFAULT
}
