/*
 * Builds a Coil disk cache in an image_cache folder under the activity's cache directory, capped
 * at 2 percent of that volume's space, returned as Any.
 */
package app.feature

import coil3.disk.DiskCache
import okio.Path.Companion.toOkioPath
import uk.co.welnevio.android.MainActivity
import java.io.File

class ImageLoaderFactory(private val activity: MainActivity) : Function0<Any> {
    override fun invoke(): Any {
        val builder = DiskCache.Builder()
        val cacheDir = File(activity.cacheDir, "image_cache")
        builder.directory(cacheDir.toOkioPath())
        builder.maxSizePercent(0.02)
        return builder.build()
    }
}
