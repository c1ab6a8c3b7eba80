package app.evvoro.api

import app.config.ImageThumbType

/**
 * Builds image URLs from the configured pattern of each image type.
 */
interface PathBuilder {
    /** The image of one item. */
    fun buildUrl(imageUrlType: ImageThumbType, itemId: String): String

    /** An image whose pattern takes several path values, in order. */
    fun buildPath(imageUrlType: ImageThumbType, vararg availableHeights: String): String
}
