package app.image.mapper

import app.state.j0_2
import sd.n_2

class StringMapper : Mapper<String, j0_2> {

    override fun map(from: String, context: n_2): j0_2 {
        // No validation, and this mapper never returns null.
        return fx.p0_2.m(from)
    }
}
