package cart

/**
 * A function that returns the cart item view to its default state, passing true as the flag.
 *
 * @property cartItemView The [CartItemView] whose state is changed.
 */
class ShowStateAction(private val cartItemView: CartItemView) : () -> Unit {
    /**
     * Same Default state as [ResetStateAction]; only the true flag differs.
     */
    override fun invoke() {
        // Changes the state of the Cart Item View to be [Default].
        cartItemView.setState(LoadingState.Default, true)
    }
}
