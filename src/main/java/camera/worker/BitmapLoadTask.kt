/*
 * Runs one of three jobs chosen by kind: picking the largest high-speed size by area, decoding an
 * image request into a bitmap result, or releasing a slider task. The decode path makes several
 * passes over one buffered source. First it reads only the bounds, then the EXIF orientation
 * through peeked copies, and finally it does the real decode, which consumes and closes the
 * source. Between those passes it picks the bitmap config, a power-of-two sample size and a
 * density-based scale, then redraws the bitmap through a Matrix when a flip or rotation is needed.
 */
package camera.worker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

import androidx.core.graphics.createBitmap

import app.state.get
import app.state.toImage

import app.image.BitmapResult
import app.image.ExifInputStream
import app.image.ExifOrientation
import app.image.ImageConstants
import app.image.ImageRequest
import app.image.computeDstSize

import app.slider.SliderTask

import okio.buffer

import sd.ImageKeys
import sd.SizeKeys

import td.Dimension
import td.Precision
import td.ResizeMode

import xd.isHardware

import y0.area

import y7.ExifReader

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

// [kind] selects which job runs on [payload].
class BitmapLoadTask(
    val payload: Any,
    val kind: Int,
) : () -> Any? {

    /**
     * Any kind other than 0 or 1 casts payload to SliderTask, so a payload of the wrong type fails
     * with ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // Reading value forces the lazy size list, and maxByOrNull yields null when that list is
        // empty.
        0 -> (payload as HighSpeedFpsRanges).highSpeedSizes.value.maxByOrNull { it.area }
        1 -> {
            val req = payload as ImageRequest
            val opts = req.options
            val options = BitmapFactory.Options()

            val sourceSrc = req.source.open()
            // errSrc.error is checked after every read, so a failure recorded by the wrapper is
            // rethrown instead of being treated as a decode result.
            val errSrc = ImageRequest.ErrorCapturingSource(sourceSrc)
            val bufSrc = errSrc.buffer()

            // 1. Read the bounds of the image.
            options.inJustDecodeBounds = true
            // peek() reads ahead without consuming, which leaves the whole stream for the EXIF
            // read and the final decode.
            val boundsStream = bufSrc.peek().inputStream()
            BitmapFactory.decodeStream(boundsStream, null, options)
            errSrc.error?.let { throw it }
            // This must be reset, or the final decode would again return only bounds and no
            // pixels.
            options.inJustDecodeBounds = false

            // 2. Determine the orientation of the image.
            val paint: Paint = ImageConstants.PAINT
            val mime = options.outMimeType
            // EXIF is parsed only for MIME types that exifSupport accepts; all other types use
            // ExifOrientation.DEFAULT.
            val orientation = if (req.exifSupport.accepts(mime)) {
                val exif = ExifReader(ExifInputStream(bufSrc.peek().inputStream()))
                val exifValue = exif.getInt(1, "Orientation")
                // Orientation values 2, 4, 5 and 7 are mirrored.
                val isFlipped = exifValue == 2 || exifValue == 7 || exifValue == 4 || exifValue == 5
                ExifOrientation(isFlipped, exif.rotationDegrees())
            } else {
                ExifOrientation.DEFAULT
            }

            // 3. Split the orientation into rotation and flip.
            val rotation = orientation.rotation
            val flip = orientation.flip
            errSrc.error?.let { throw it }

            // Prepare to decode the image.
            options.inMutable = false

            val targetColorSpace = ImageKeys.colorSpace(opts)

            val appCtx = opts.context
            val bmpOpts = options
            if (targetColorSpace != null) {
                bmpOpts.inPreferredColorSpace = opts[ImageKeys.COLOR_SPACE]
            }
            bmpOpts.inPremultiplied = opts[ImageKeys.PREMULTIPLIED]

            var outbmpconf = opts[ImageKeys.CONFIG]
            // The orientation is applied by drawing through a Canvas, so a missing or hardware
            // config becomes ARGB_8888 whenever a flip or rotation is pending.
            if ((flip || rotation > 0) && (outbmpconf == null || isHardware(outbmpconf))) {
                outbmpconf = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is chosen only for JPEG, only when allowed, and only in place of ARGB_8888.
            if (
                opts[ImageKeys.ALLOW_RGB_565] && outbmpconf == Bitmap.Config.ARGB_8888 && bmpOpts.outMimeType == "image/jpeg"
            ) {
                outbmpconf = Bitmap.Config.RGB_565
            }
            // The outConfig from the bounds pass keeps sources that decode as RGBA_F16 in F16,
            // unless HARDWARE was requested.
            bmpOpts.inPreferredConfig =
                if (bmpOpts.outConfig == Bitmap.Config.RGBA_F16 && outbmpconf != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    outbmpconf
                }
            val origWidth = bmpOpts.outWidth
            val origHeight = bmpOpts.outHeight

            // When the bounds are unknown, the image is decoded at full size with no scaling.
            if (origWidth <= 0 || origHeight <= 0) {
                bmpOpts.inSampleSize = 1
                bmpOpts.inScaled = false
            } else {
                // Width and height are swapped for 90 and 270 so the target is matched against the
                // upright image; for example, 4000x3000 rotated by 90 is treated as 3000x4000.
                val outWidth = if (rotation == 90 || rotation == 270) origHeight else origWidth
                val outHeight = if (rotation == 90 || rotation == 270) origWidth else origHeight
                val scale = computeDstSize(
                    outWidth,
                    outHeight,
                    opts.size,
                    opts.scale,
                    opts[SizeKeys.DIMENSIONS]
                )
                // The target width is packed into the high 32 bits, the height into the low 32 bits.
                val scaleWidth = (scale shr Int.SIZE_BITS).toInt()
                val scaleHeight = (scale and 0xffffffffL).toInt()

                // highestOneBit rounds each integer ratio down to a power of two: 4000/1000=4
                // gives 4, and 3000/1000=3 gives 2. A ratio of 0 gives 0, which is later raised to
                // 1.
                val widthSample = Integer.highestOneBit(outWidth / scaleWidth)
                val heightSample = Integer.highestOneBit(outHeight / scaleHeight)

                // With per-axis samples of 4 and 2, FIT uses 2 and FILL uses 4; the result is
                // never below 1.
                var sampleSize = when (opts.scale) {
                    ResizeMode.FIT -> min(widthSample, heightSample)
                    ResizeMode.FILL -> max(widthSample, heightSample)
                }
                if (sampleSize < 1) sampleSize = 1
                bmpOpts.inSampleSize = sampleSize

                val maxSampledWidth = outWidth / sampleSize.toDouble()
                val maxSampledHeight = outHeight / sampleSize.toDouble()

                val maxSize = opts[SizeKeys.DIMENSIONS]
                // These are the remaining scale factors after subsampling. For a 4000x3000 source
                // with a computeDstSize result of 1000x1000 and sample 2, the sampled size is
                // 2000x1500, so the factors are 0.5 and about 0.667. FIT keeps the larger factor
                // and FILL keeps the smaller.
                val dstWidth = scaleWidth / maxSampledWidth
                val dstHeight = scaleHeight / maxSampledHeight
                var widthRatio = when (opts.scale) {
                    ResizeMode.FIT -> max(dstWidth, dstHeight)
                    ResizeMode.FILL -> min(dstWidth, dstHeight)
                }

                val targetWidth = maxSize.width
                // A pixel limit caps the factor so that the sampled width times the factor does
                // not exceed it; the height check below applies the same cap.
                if (targetWidth is Dimension.Pixels) {
                    val maxWidthRatio = targetWidth.value / maxSampledWidth
                    if (widthRatio > maxWidthRatio) widthRatio = maxWidthRatio
                }

                val targetHeight = maxSize.height
                if (targetHeight is Dimension.Pixels) {
                    val maxHeightRatio = targetHeight.value / maxSampledHeight
                    if (widthRatio > maxHeightRatio) widthRatio = maxHeightRatio
                }

                // INEXACT requests never scale up past the sampled size.
                if (opts.precision == Precision.INEXACT && widthRatio > 1) widthRatio = 1.0
                bmpOpts.inScaled = widthRatio != 1.0

                // BitmapFactory scales by inTargetDensity/inDensity, so fixing one side at
                // Int.MAX_VALUE keeps the factor precise. A factor of 0.5 gives
                // inDensity=Int.MAX_VALUE and inTargetDensity=1073741824.
                if (bmpOpts.inScaled) {
                    if (widthRatio > 1) {
                        bmpOpts.inDensity = (Int.MAX_VALUE / widthRatio).roundToInt()
                        bmpOpts.inTargetDensity = Int.MAX_VALUE
                    } else {
                        bmpOpts.inDensity = Int.MAX_VALUE
                        bmpOpts.inTargetDensity = (Int.MAX_VALUE * widthRatio).roundToInt()
                    }
                }
            }

            // This is the consuming read, and use closes the buffered source afterwards.
            var outBitmap = bufSrc.use { BitmapFactory.decodeStream(it.inputStream(), null, bmpOpts) }
            errSrc.error?.let { throw it }

            if (outBitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            } else {
                // Matching the display densityDpi keeps BitmapDrawable from applying a further
                // density scale.
                outBitmap!!.density = appCtx.resources.displayMetrics.densityDpi
            }

            if (flip || rotation > 0) {
                val matrix = Matrix()

                val pivotX = outBitmap!!.width / 2f
                val pivotY = outBitmap!!.height / 2f

                // Both steps are post-concatenated, so the flip happens before the rotation, and
                // both are done around the bitmap centre.
                if (flip) matrix.postScale(-1f, 1f, pivotX, pivotY)
                if (rotation > 0) matrix.postRotate(rotation.toFloat(), pivotX, pivotY)

                // Mapping the bounds shows where the transformed image lands. A 200x100 bitmap
                // rotated 90 about (100,50) maps to left 50 and top -50, so the image is shifted
                // by (-50, 50) back to the origin.
                val mappedBounds = RectF(
                    0f,
                    0f,
                    outBitmap!!.width.toFloat(),
                    outBitmap!!.height.toFloat()
                ).also(matrix::mapRect)
                val dx = mappedBounds.left
                val dy = mappedBounds.top
                if (dx != 0f || dy != 0f) matrix.postTranslate(-dx, -dy)

                // Only 90 and 270 swap the canvas size; for example, 180 keeps it. A null config
                // falls back to ARGB_8888.
                val rotatedBitmap = if (rotation == 90 || rotation == 270) {
                    createBitmap(
                        width = outBitmap!!.height,
                        height = outBitmap!!.width,
                        config = outBitmap!!.config ?: Bitmap.Config.ARGB_8888,
                    )
                } else {
                    createBitmap(
                        width = outBitmap!!.width,
                        height = outBitmap!!.height,
                        config = outBitmap!!.config ?: Bitmap.Config.ARGB_8888,
                    )
                }
                val canvas = Canvas(rotatedBitmap!!)
                canvas.drawBitmap(outBitmap!!, matrix, paint)
                // The source bitmap is recycled once it has been drawn, and the rotated copy takes
                // its place.
                outBitmap!!.recycle()
                outBitmap = rotatedBitmap
            }

            val drawable = BitmapDrawable(appCtx.resources, outBitmap).toImage()

            // options is the same object as bmpOpts, so the flag is true when the image was
            // subsampled or density-scaled.
            BitmapResult(drawable, options.inSampleSize > 1 || options.inScaled)
        }

        else -> (payload as SliderTask).release()
    }
}
