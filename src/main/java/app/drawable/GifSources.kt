/*
 * Returns the given source unchanged when wrap is false or neither GIF header is present at offset
 * 0. Otherwise it rebuilds it around a GifFrameSource while keeping the same fileSystem.
 */
package app.drawable

import app.gif.GifHeaders
import app.image.BaseUploader
import app.image.BaseUploaders
import f20.w_2

internal object GifSources {
    fun wrapGifSource(source: BaseUploader, wrap: Boolean): BaseUploader {
        if (!wrap) return source
        val value = source.source()
        return if (value.G(0, GifHeaders.GIF_HEADER_89A) || value.G(0, GifHeaders.GIF_HEADER_87A)) {
            BaseUploaders.create(w_2.b(GifFrameSource(source.source())), source.fileSystem)
        } else {
            source
        }
    }

}
