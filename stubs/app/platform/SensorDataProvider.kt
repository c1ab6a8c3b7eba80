// Stand-in for the bot-manager SDK's sensor-data entry point (its core, com.cyberfend.cyfsecurity,
// is not in the tree and no registry serves it). It hands on to the core's stand-in, which runs the
// tree's collectors in app/behavior: the touch data that TouchRecorder collects from the app's
// windows once initialize has run; no motion sensors are read.
package app.platform

import android.app.Application
import com.cyberfend.cyfsecurity.c_2

object SensorDataProvider {
    /** Starts collecting on the app's activities. */
    fun initialize(application: Application) = c_2.initialize(application)

    /** The collected sensor data, empty before any touch. */
    fun sensorData(): String = c_2.sensorData()
}
