/*
 * Holds an accordion banner's layout settings, teaser items and validity strings as an immutable
 * content module, plus a helper that swaps the item list.
 */
package app.cms.modules

data class AccordionBannerModule(
    override val id: String,
    val aspectRatio: Float?,
    val horizontalSpacing: Float,
    val verticalSpacing: Float,
    val margin: EdgeInsets,
    val padding: EdgeInsets,
    val accordionShowImageAfterText: Boolean?,
    val accordionTextAlignment: AccordionTextAlignment,
    val accordionStackItemsForNarrowDevices: Boolean?,
    val accordionLinkToBannerBelow: Boolean?,
    val items: List<Teaser>,
    val validTo: String?,
    val validFrom: String?,
    val backgroundColor: Int,
    override val masId: String?,
) : ContentModule {
    override val type: String
        get() = "accordionBanner"

    /**
     * Returns a new module equal to this one except for items; this instance stays unchanged.
     */
    fun withItems(items: ArrayList<Teaser>): AccordionBannerModule {
        return this.copy(items = items)
    }
}
