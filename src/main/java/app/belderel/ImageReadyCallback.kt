/*
 * Turns a loaded bitmap into its height-to-width ratio for the callback, and passes null instead
 * when the bitmap has zero width.
 */
package app.belderel

import android.graphics.Bitmap
import xj.c_2

internal class ImageReadyCallback(
    private val callback: (ratio: Float?) -> Unit
) : c_2<Bitmap> {
        override fun b(
            resource: Bitmap,
            isFirstResource: Boolean
        ) {
            val width = resource.width.toFloat()
            val height = resource.height.toFloat()

            if (width == 0f) {
                a()
            } else {
                // For example, a bitmap 200 wide and 300 tall gives 1.5.
                val ratio = height / width

                callback.invoke(ratio)
            }
        }

        override fun a() {
            callback.invoke(null)
        }
    }
