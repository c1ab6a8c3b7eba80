package app.snackbar

/** How long a NextPay message stays on screen: briefly, or until it is dismissed. */
enum class SnackbarDuration {
    SHORT,
    INDEFINITE,
}
