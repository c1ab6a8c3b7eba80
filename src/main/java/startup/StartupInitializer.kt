package startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer

/**
 * Runs the androidx.startup initializers the app relies on: the process lifecycle that
 * MainActivity observes.
 */
object StartupInitializer {
    fun initialize(context: Context) {
        AppInitializer.getInstance(context).initializeComponent(ProcessLifecycleInitializer::class.java)
    }
}
