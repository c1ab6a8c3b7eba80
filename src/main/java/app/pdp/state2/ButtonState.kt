package app.pdp.state2

/**
 * The add-to-bag button's state: Default before the product is known, Enabled when a size can be
 * added, Loading while adding, Success once added (its kind says how), Disabled with the reason,
 * and Unavailable when the item can't be bought.
 */
sealed class ButtonState {
    data object Default : ButtonState()

    data object Enabled : ButtonState()

    data object Loading : ButtonState()

    data object Unavailable : ButtonState()

    data class Success(val kind: ButtonResult) : ButtonState()

    data class Disabled(val reason: DisabledReason) : ButtonState()

    /** Why the button is disabled. */
    enum class DisabledReason {
        NoSelection,
        SizesUnavailable,
    }
}

/** How an add to bag ended. */
enum class ButtonResult {
    Added,
    WelraZoInPreview,
}
