/*
 * Holds the title, item number, images, text, annotation list and image-visibility flag for one
 * sofa content block.
 */
package app.factory

import sofa.models.Image

data class SofaContentDisplayInfo(
    val title: String,
    val itemNumber: String?,
    val images: List<Image>,
    val text: String,
    val showImage: Boolean,
    val annotatedComponents: ArrayList<*>
)
