/*
 * Supplies a migrations producer that ignores its Context and always returns an empty list, so
 * DataStoreDelegate gets no migrations by default.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

internal object ContextNoOpAction : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()
}
