/*
 * Overwrites the config's server id with the given value and logs the new id.
 */
package app.monitoring

import app.logging.Logger2

class DynatraceCommunication(
    private val config: app.monitoring.DynatraceConfig
) {
    fun updateServerId(serverId: Int) {
        config.serverId = serverId
        Logger2.log("dtxCommunication", "received external server id update to: $serverId")
    }
}
