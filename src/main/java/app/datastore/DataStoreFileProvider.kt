/*
 * Resolves the DataStore file as datastore/<name>.preferences_pb under the app's files directory,
 * reading the delegate's name on each call.
 */
package app.datastore

import android.content.Context
import java.io.File

internal class DataStoreFileProvider(
    val appContext: Context,
    val holder: DataStoreDelegate,
) : () -> File {
    override fun invoke(): File {
        return File(appContext.filesDir, "datastore/${holder.name}.preferences_pb")
    }
}
