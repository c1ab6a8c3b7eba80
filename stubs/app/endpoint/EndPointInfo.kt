// Stand-in for the monitoring agent's end-point record (the agent SDK is not served by any
// registry and the tree does not hold it): the application id and beacon URL that
// app/serverconfig stores.
package app.endpoint

data class EndPointInfo(val appId: String, val beaconUrl: String)
