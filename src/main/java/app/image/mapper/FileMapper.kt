/*
 * Turns a File's path into a Coil Uri, splitting segments on the platform file separator.
 */
package app.image.mapper

import coil3.Uri as j0_2
import coil3.toUri
import coil3.request.Options as n_2
import java.io.File

class FileMapper : Mapper<File, j0_2> {

    override fun map(from: File, context: n_2): j0_2 {
        return from.path.toUri(File.separator)
    }
}
