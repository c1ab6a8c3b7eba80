package app.datastore

import android.content.Context
import java.io.File

internal class DataStoreFileProvider(
    val appContext: Context,
    val holder: DataStoreDelegate,
) : () -> File {
    /**
     * Called by the store to locate its file from the delegate's name.
     */
    override fun invoke(): File {
        return ot.h_2.l(appContext, holder.name)
    }
}
