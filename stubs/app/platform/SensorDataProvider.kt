// Stand-in for the bot-manager SDK's sensor-data entry point, whose core (com.cyberfend.cyfsecurity)
// the tree doesn't hold and no registry serves (app/behavior stays out of the build). It collects
// no sensor data, so the header that carries it is sent empty.
package app.platform

object SensorDataProvider {
    /** The collected sensor data; none is collected here. */
    fun sensorData(): String = ""
}
