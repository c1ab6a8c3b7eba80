package app.image.mapper

import app.state.j0_2
import android.net.Uri
import sd.n_2

class UriMapper : Mapper<Uri, j0_2> {

    override fun map(from: Uri, context: n_2): j0_2 {
        // The whole URI string, scheme included, is passed on unchanged.
        return fx.p0_2.m(from.toString())
    }
}
