/*
 * Provides a read-only Context property delegate that builds one preferences DataStore per
 * delegate instance on first read and returns that same instance afterwards. Creation uses
 * double-checked locking over a volatile cache. Migrations come from migrationsProducer, and the
 * file location from a DataStoreFileProvider built with the application context and this
 * delegate's name.
 */
package app.datastore

import android.content.Context
import androidx.annotation.GuardedBy
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

public class DataStoreDelegate internal constructor(

    val name: String,
    val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    private val migrationsProducer: (Context) -> List<DataMigration<Preferences>> =
        ContextNoOpAction,
    val scope: CoroutineScope,

) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock = Any()

    /**
     * Volatile lets the unlocked read in getValue see a fully built DataStore published by another
     * thread.
     */
    @GuardedBy("lock")
    @Volatile
    private var cached: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return cached ?: synchronized(lock) {
            // Second check inside the lock stops two racing threads from each creating a DataStore
            // over the same file.
            if (cached == null) {
                // The application context is used, so the DataStore and its file provider keep
                // that context and not whichever Context first read the property.
                val applicationContext = thisRef.applicationContext
                val migrations = migrationsProducer(applicationContext)
                cached = PreferenceDataStoreFactory.create(
                    corruptionHandler,
                    migrations,
                    scope,
                    DataStoreFileProvider(applicationContext, this),
                )
            }
            // synchronized is inline, so this return exits getValue directly.
            return cached!!
        }
    }
}
