/*
 * Renders a Drawable to a Bitmap sized by flags. A BitmapDrawable yields its own bitmap or a
 * scaled copy, and any other drawable is drawn onto a new ARGB_8888 bitmap.
 */
package drawable.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object DrawableToBitmap {
    // Bit 1 of flags selects the intrinsic width, bit 2 the intrinsic height; otherwise 125 is used.
    @JvmStatic
    fun toBitmap(drawable: Drawable, flags: Int): Bitmap {
        // Example: flags 3 gives the full intrinsic size, flags 1 gives intrinsicWidth by 125, and
        // flags 0 gives 125 by 125.
        val width = if (flags and 1 != 0) drawable.intrinsicWidth else 125
        val height = if (flags and 2 != 0) drawable.intrinsicHeight else 125

        return when (drawable) {
            is BitmapDrawable -> {
                if (drawable.bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                }

                // When the sizes match, the drawable's own bitmap is returned and not a copy, so
                // the caller shares that instance with the drawable.
                if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                    drawable.bitmap
                } else {
                    Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                }
            }

            else -> {
                // The bounds are read into ints before setBounds because setBounds may update the
                // same Rect object that bounds returns.
                val prevBounds = drawable.bounds
                val prevLeft = prevBounds.left
                val prevTop = prevBounds.top
                val prevRight = prevBounds.right
                val prevBottom = prevBounds.bottom

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Bounds cover the whole bitmap so draw fills it at the target size, and the old
                // bounds are put back afterwards for the drawable's other users.
                drawable.setBounds(0, 0, width, height)
                drawable.draw(Canvas(bitmap))

                // Restore original bounds
                drawable.setBounds(prevLeft, prevTop, prevRight, prevBottom)
                bitmap
            }
        }
    }
}
