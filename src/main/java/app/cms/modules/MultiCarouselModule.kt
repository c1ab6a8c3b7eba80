/*
 * Immutable carousel ContentModule that holds sizing, spacing, transition and auto-play settings
 * along with its teasers.
 */
package app.cms.modules

data class MultiCarouselModule(
    override val id: String,
    val height: Float?,
    val aspectRatio: Float?,
    val margin: EdgeInsets,
    val padding: EdgeInsets,
    val transition: Orientation,
    val transitionTime: Int,
    val isAutoPlayEnabled: Boolean,
    val autoPlayTime: Long,
    val items: List<Teaser>,
    val validTo: String?,
    val validFrom: String?,
    val moduleBgColor: Int,
    override val masId: String?,
) : ContentModule {

    /**
     * This is computed on each read, so every instance reports the same constant whatever its
     * fields hold.
     */
    override val type: String
        get() = "verticalServicesModule"
}
