package app.image.mapper

import app.state.j0_2
import android.content.res.Resources
import sd.n_2

class IntResourceMapper : Mapper<Int, j0_2> {

    override fun map(from: Int, context: n_2): j0_2? {
        return with(context.a) {
            try {
                // Only checks that the id exists. An unknown id gives null instead of throwing.
                resources.getResourceEntryName(from) ?: return null
            } catch (e: Resources.NotFoundException) {
                return null
            }
            fx.p0_2.m("android.resource://$packageName/$from")
        }
    }
}
