/*
 * Sealed set of product-page states (details, unsupported item, loading, error), so a when over it
 * can be exhaustive; the imported state type is aliased PdpComponent to avoid the name clash.
 */
package app.pdp.model

import app.pdp.state.PdpState as PdpComponent

sealed class PdpState {
    /**
     * The PDP details to be shown.
     */
    data class ItemDetails(
        val productTitle: String,
        val pdpComponentList: List<PdpComponent>,
        val taglineSizeMenuComponent: PdpComponent.Tagline?,
        val taglineSizeGuideComponent: PdpComponent.Tagline?,
        val shareItemUrl: String?,
        val showShareItemInNavigation: Boolean,
    ) : PdpState()

    /**
     * We do not support this item
     */
    data class UnsupportedState(val itemNumber: String) : PdpState() {
        /**
         * Prints only the item number, under the name UnSupported.
         */
        override fun toString(): String = "UnSupported(itemNumber=$itemNumber)"
    }

    /**
     * Loading state
     */
    data object LoadingState : PdpState() {
        /**
         * Fixed short label instead of the data object default.
         */
        override fun toString(): String = "Loading"
    }

    /**
     * Error state
     */
    data object ErrorState : PdpState() {
        /**
         * Fixed short label instead of the data object default.
         */
        override fun toString(): String = "Error"
    }
}
