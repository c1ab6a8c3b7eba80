/*
 * Keys any Uri by its full string form, never null.
 */
package obberex

import coil3.Uri
import coil3.request.Options

internal class StringKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String = data.toString()
}
