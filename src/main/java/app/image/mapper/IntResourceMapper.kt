/*
 * Turns an Android resource id into an android.resource Uri with the app's package name, or
 * returns null if the id is unknown.
 */
package app.image.mapper

import coil3.Uri as j0_2
import coil3.toUri
import android.content.res.Resources
import coil3.request.Options as n_2

class IntResourceMapper : Mapper<Int, j0_2> {

    override fun map(from: Int, context: n_2): j0_2? {
        return with(context.context) {
            try {
                // The name lookup only checks that the id exists; its result is discarded.
                resources.getResourceEntryName(from) ?: return null
            } catch (e: Resources.NotFoundException) {
                return null
            }
            "android.resource://$packageName/$from".toUri()
        }
    }
}
