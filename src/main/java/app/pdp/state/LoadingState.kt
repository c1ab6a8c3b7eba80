package app.pdp.state

/**
 * Represents the dynamic loading state for recommendations.
 * This tracks how many recommendations have been loaded out of the total.
 */
sealed class LoadingState {
    object Initial : LoadingState()
    /** Every item of the list has its details. */
    object Loaded : LoadingState()
    /**
     * Progress against the total, e.g. 4 of 12 loaded.
     */
    data class PartiallyLoaded(val loadedCount: Int, val totalCount: Int) : LoadingState()
}
