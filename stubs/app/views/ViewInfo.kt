// Stand-in for the monitoring agent's view description (the agent SDK is not served by any
// registry and the tree does not hold it): the id and name that ViewAttributes reports.
package app.views

data class ViewInfo(val id: String, val name: String)
