package agents.melvavex

/** The snackbar action of a message that has none: does nothing. */
class EmptyFavouritesSupplier(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
