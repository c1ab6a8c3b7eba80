// Stand-in for the monitoring agent's configuration (the agent SDK is not served by any registry
// and the tree does not hold it): the network type that DeviceInfoCollector reads.
package config

import app.telemetry.enrichment.ConnectionType

interface AgentConfig {
    fun networkType(): ConnectionType
}
