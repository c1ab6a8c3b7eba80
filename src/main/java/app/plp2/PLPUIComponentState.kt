package app.plp2

/**
 * Only filterTitleCapitalization has a default (false). Every other flag must be passed
 * explicitly.
 */
data class PLPUIComponentState(
    val showFilterSortIcon: Boolean,
    val filterTitleCapitalization: Boolean = false,
    val showSearchBanner: Boolean,
    val showSolriTiaProgress: Boolean,
    val searchbarType: ProgressMode,
    val showTopBanner: Boolean = false,
) {
    /** The same flags under the names the product list screen reads. */
    val showIcons: Boolean get() = showFilterSortIcon
    val isSearchBannerVisible: Boolean? get() = showSearchBanner
    val searchBannerType: ProgressMode get() = searchbarType
}
