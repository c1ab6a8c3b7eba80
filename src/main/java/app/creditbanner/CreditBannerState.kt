package app.creditbanner

/**
 * The bag's credit banner: nothing asked yet, loading, or the banner's image.
 */
sealed interface CreditBannerState {
    data object Idle : CreditBannerState

    data object Loading : CreditBannerState

    data class Content(val image: String?) : CreditBannerState
}
