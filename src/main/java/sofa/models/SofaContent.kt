/*
 * Models a titled content section with text, images and links.
 */
package sofa.models

data class SofaContent(
    val key: String,
    val title: String,
    val images: List<Image>,
    val imageWidth: Int,
    val links: List<Link>,
    val text: String,
    val showDimension: Boolean
) {
    /**
     * Defaults imageWidth to 0 and showDimension to false; text comes third here, not sixth.
     */
    constructor(key: String, title: String, text: String, images: List<Image>, links: List<Link>) : this(
        key,
        title,
        images,
        0,
        links,
        text,
        false
    )
}
