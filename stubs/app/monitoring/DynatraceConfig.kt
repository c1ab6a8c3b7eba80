// Stand-in for the monitoring agent's runtime configuration (the agent SDK is not served by any
// registry and the tree does not hold it): the server id that DynatraceCommunication updates.
package app.monitoring

class DynatraceConfig(var serverId: Int = 1)
