package startup

import android.content.Context
import androidx.startup.AppInitializer

/**
 * The app's androidx.startup entry point. The components that the manifest lists (the process
 * lifecycle that MainActivity observes) start through its InitializationProvider; this readies the
 * registry for the components that start on demand.
 */
object StartupInitializer {
    fun initialize(context: Context) {
        AppInitializer.getInstance(context)
    }
}
