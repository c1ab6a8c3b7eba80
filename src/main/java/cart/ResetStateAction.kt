package cart

/**
 * A function that returns the cart item view to its default state.
 *
 * @property cartItemView The [CartItemView] whose state is reset.
 */
class ResetStateAction(private val cartItemView: CartItemView) : () -> Unit {
    /**
     * Passes false as the flag, unlike [ShowStateAction], which passes true.
     */
    override fun invoke() {
        // Changes the state of the Cart Item View to be [Default].
        cartItemView.setState(LoadingState.Default, false)
    }
}
