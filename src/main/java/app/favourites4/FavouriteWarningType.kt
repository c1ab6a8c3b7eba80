package app.favourites4

/**
 * The banner over the favourites list: none, a prompt to sign in, or the list is full.
 */
enum class FavouriteWarningType {
    NONE,
    SIGN_IN,
    MAX_FAVOURITES,
}
