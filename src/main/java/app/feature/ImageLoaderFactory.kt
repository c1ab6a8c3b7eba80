package app.feature

import okio.Path.Companion.toOkioPath
import uk.co.welnevio.android.MainActivity
import java.io.File

class ImageLoaderFactory(private val activity: MainActivity) : Function0<Any> {
    override fun invoke(): Any {
        val builder = ed.a_2.a_3()
        // Images are cached in a subdirectory of the activity's cache directory, which the system
        // may clear.
        val cacheDir = File(activity.cacheDir, "image_cache")
        builder.a = cacheDir.toOkioPath()
        builder.c = 0.02
        return builder.a()
    }
}
