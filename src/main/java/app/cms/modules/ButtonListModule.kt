/*
 * Describes a list of button teasers with spacing, insets, colour, optional column count and a
 * layout choice.
 */
package app.cms.modules

data class ButtonListModule(
    override val id: String,
    val backgroundColor: Int,
    val horizontalSpacing: Float,
    val verticalSpacing: Float,
    val margin: EdgeInsets,
    val padding: EdgeInsets,
    val teaserCount: Int,
    val items: List<Teaser.ButtonTeaser>,
    val validTo: String?,
    val validFrom: String?,
    val columnCount: Int?,
    val layout: ListLayout,
    override val masId: String?,
) : ContentModule {
    /**
     * Computed on each read, not stored, so equality ignores it.
     */
    override val type: String
        get() = "buttonList"
}
