// Stand-in for the monitoring agent's connection type (the agent SDK is not served by any registry
// and the tree does not hold it): the constants that ConnectionTypeKt maps.
package app.telemetry.enrichment

enum class ConnectionType { WIFI, ETHERNET, CELLULAR, NONE, OTHER }
