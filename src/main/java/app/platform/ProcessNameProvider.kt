package app.platform

import android.app.Application

/** Provides the current process name. */
object ProcessNameProvider {
    /**
     * Application.getProcessName requires API level 28 or higher.
     */
    fun currentProcessName(): String =
        Application.getProcessName()
}
