package app.barcode2

import app.camera.CameraFrame
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Reads the barcode in a camera frame's luminance plane (ZXing decodes the formats that the ML Kit
 * scanner reads); null when the frame holds none that can be read.
 */
object BarcodeFrameDecoder {
    fun decode(frame: CameraFrame): String? {
        val source = PlanarYUVLuminanceSource(
            frame.luminance, frame.width, frame.height, 0, 0, frame.width, frame.height, false,
        )
        return try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        }
    }
}
