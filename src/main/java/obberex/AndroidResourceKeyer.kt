/*
 * Gives android.resource URIs a cache key of the URI plus the night-mode bits, so day and night
 * variants cache apart; other schemes get null.
 */
package obberex

import android.content.ContentResolver
import android.content.res.Configuration
import coil3.Uri
import coil3.request.Options

internal class AndroidResourceKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        return if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            null
        } else {
            val nightMode = options.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
            "$data:$nightMode"
        }
    }
}
