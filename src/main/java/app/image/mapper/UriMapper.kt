/*
 * Converts an Android Uri to a Coil Uri by going through its string form.
 */
package app.image.mapper

import coil3.Uri as j0_2
import coil3.toUri
import android.net.Uri
import coil3.request.Options as n_2

class UriMapper : Mapper<Uri, j0_2> {

    override fun map(from: Uri, context: n_2): j0_2 {
        return from.toString().toUri()
    }
}
