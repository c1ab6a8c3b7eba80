package app.image.mapper

import app.state.j0_2
import f20.z_2
import sd.n_2

class ModelMapper : Mapper<z_2, j0_2> {

    override fun map(from: z_2, context: n_2): j0_2 {
        // Goes through the same p0_2.a call that FileMapper uses.
        return fx.p0_2.a(from.a.B())
    }
}
