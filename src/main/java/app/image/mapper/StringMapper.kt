/*
 * Parses the string as it is into a Coil Uri, with no checks.
 */
package app.image.mapper

import coil3.Uri as j0_2
import coil3.toUri
import coil3.request.Options as n_2

class StringMapper : Mapper<String, j0_2> {

    override fun map(from: String, context: n_2): j0_2 {
        return from.toUri()
    }
}
