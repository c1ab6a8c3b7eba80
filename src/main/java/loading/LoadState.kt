package loading

/** A load's state; stock is fetched from the initial state. */
sealed class LoadState {
    class Initial : LoadState()
}
