package app.creditbanner

/**
 * The bag's credit banner: its image once loaded, or why there is none.
 */
sealed class CreditBannerState {
    data object Idle : CreditBannerState()
    data object Loading : CreditBannerState()
    data object Empty : CreditBannerState()
    data object Error : CreditBannerState()

    /** The banner image's address; null shows no banner. */
    data class Content(val image: String?) : CreditBannerState()
}
