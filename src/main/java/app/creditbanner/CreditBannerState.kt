package app.creditbanner

/** The credit banner's state on the bag and product pages. */
sealed interface CreditBannerState {
    data object Idle : CreditBannerState
}
