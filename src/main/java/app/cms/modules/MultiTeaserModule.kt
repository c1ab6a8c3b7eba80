/*
 * Immutable ContentModule describing a teaser collection's layout, counts, spacing and title
 * styling; withItems replaces only the teaser list.
 */
package app.cms.modules

data class MultiTeaserModule(
    override val id: String,
    val aspectRatio: Float,
    val horizontalSpacing: Float,
    val verticalSpacing: Float,
    val margin: EdgeInsets,
    val padding: EdgeInsets,
    val teaserCount: Int,
    val stackCount: Int,
    val teaserView: StackType,
    val collectionTitle: String,
    val items: List<Teaser>,
    val validTo: String?,
    val validFrom: String?,
    val titleTextStyling: TextStyle,
    val moduleBgColor: Int,
    val variableWidthValue: List<Int>?,
    override val masId: String?,
) : ContentModule {

    override val type: String
        get() = "multiTeaser"

    /**
     * Returns a new instance through the data-class copy with every other field unchanged, so the
     * original stays untouched.
     */
    fun withItems(items: List<Teaser>) = copy(items = items)
}
