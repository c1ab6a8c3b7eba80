/*
 * Picks the animated-image decoder factory by platform level: AnimatedImageDecoder's factory on
 * API 28 and above, and GifDecoder's factory below that.
 */
package app.drawable

import android.os.Build
import app.decoding.DecoderFactoryProvider
import app.gif.AnimatedImageDecoder
import app.gif.GifDecoder
import app.image.Decoder

class AnimatedDecoderProvider : DecoderFactoryProvider {
    override fun createDecoderFactory(): Decoder.Factory {
        return if (Build.VERSION.SDK_INT >= 28) {
            AnimatedImageDecoder.Factory()
        } else {
            GifDecoder.Factory()
        }
    }
}
