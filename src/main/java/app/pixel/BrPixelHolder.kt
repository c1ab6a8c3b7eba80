/*
 * Process-wide holder for a settable Pixel and one PixelTracker created when the object is first
 * initialised.
 */
package app.pixel

import pixel.Pixel
import pixel.tracking.PixelTracker

object BrPixelHolder {
    const val pixelTag: String = "a"
    /**
     * Calling getBrPixel before setBrPixel throws, because this lateinit field has no default
     * value.
     */
    private lateinit var brPixel: Pixel
    fun getBrPixel(): Pixel = brPixel
    fun setBrPixel(pixel: Pixel) { brPixel = pixel }

    @JvmField
    val sharedHelper: PixelTracker

    init {
        sharedHelper = PixelTracker()
    }
}
