package app.pixel

import pixel.Pixel
import pixel.tracking.PixelTracker

/**
 * brPixel must be assigned before its first read, or access throws.
 */
object BrPixelHolder {
    const val pixelTag: String = "a"
    lateinit var brPixel: Pixel

    @JvmField
    val sharedHelper: PixelTracker

    init {
        sharedHelper = PixelTracker()
    }
}
