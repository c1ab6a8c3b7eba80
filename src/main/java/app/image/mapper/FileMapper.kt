package app.image.mapper

import app.state.j0_2
import sd.n_2
import java.io.File

class FileMapper : Mapper<File, j0_2> {

    override fun map(from: File, context: n_2): j0_2 {
        // Uses the path exactly as the File holds it, so relative paths stay relative.
        return fx.p0_2.a(from.path)
    }
}
