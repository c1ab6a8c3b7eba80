// Stand-in for the monitoring agent's session (see app/events/MonitoringActions.kt).
package app.session

/** The agent session that an action belongs to. */
class Session private constructor(val id: Long, val isNew: Boolean) {
    companion object {
        fun of(id: Long, isNew: Boolean) = Session(id, isNew)
    }
}
