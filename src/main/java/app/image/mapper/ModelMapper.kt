package app.image.mapper

import coil3.Uri as j0_2
import coil3.toUri
import okio.Path as z_2
import coil3.request.Options as n_2

class ModelMapper : Mapper<z_2, j0_2> {

    override fun map(from: z_2, context: n_2): j0_2 {
        // Goes through the same toUri call that FileMapper uses.
        return from.toString().toUri()
    }
}
