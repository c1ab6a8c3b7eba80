/*
 * Describes a brands animator module with a required aspect ratio and teaser items.
 */
package app.cms.modules

data class BrandsAnimatorModule(
    override val id: String,
    val aspectRatio: Float,
    val margin: EdgeInsets,
    val padding: EdgeInsets,
    val items: ArrayList<Teaser>,
    val validTo: String?,
    val validFrom: String?,
    override val masId: String? = null,
) : ContentModule {
    /**
     * Stored outside the constructor, so equals, copy and toString ignore it.
     */
    override val type: String = "brandsAnimator"
}
