// Stand-in for the monitoring agent's user actions (the agent's core is not in the tree and no
// registry serves it): only the members that the app's Dynatrace tracker calls. The agent is not
// started here (EnabledFlag stays off), so the tracker gets the no-op reporter and sends nothing.
package app.events

import app.session.Session
import java.util.concurrent.atomic.AtomicBoolean

/** Whether the agent captures user actions. */
object EnabledFlag {
    val isEnabled = AtomicBoolean(false)
}

enum class ActionType { ACTION_MANUAL }

/** The agent's configuration in force. */
class AgentConfig(val serverId: Int) {
    companion object {
        var current = AgentConfig(0)
    }
}

/** The agent's session counter. */
class SessionSource {
    private var session = 0L

    fun current(): Long = session

    companion object {
        val instance = SessionSource()
    }
}

/** The user that actions are reported for. */
object DynatraceUser {
    var user: String? = null
        private set

    fun setUser(userId: String?) {
        user = userId
    }
}

/** A user action: the values added to it, until it is left (flush) or cancelled. */
class ActionImpl(
    val name: String,
    val type: ActionType,
    val startTime: Long,
    val session: Session,
    val serverId: Int,
    val isRoot: Boolean,
    val parent: ActionImpl?,
) : EventReporter {
    val values = LinkedHashMap<String, Any>()
    var closed = false
        private set

    override fun addString(event: String, name: String) {
        if (!closed) values[event] = name
    }

    override fun addDouble(event: String, name: Double) {
        if (!closed) values[event] = name
    }

    override fun addInt(event: Int, name: String) {
        if (!closed) values[name] = event
    }

    override fun addError(event: String?, throwable: Throwable?) {
        if (!closed) values["error"] = event ?: throwable.toString()
    }

    override fun flush() {
        closed = true
        ActionStack.actions.get().remove(this)
    }

    override fun cancel() {
        closed = true
        ActionStack.actions.get().remove(this)
    }
}

/** The open actions of the current thread. */
object ActionStack {
    val actions: ThreadLocal<MutableList<ActionImpl>> = ThreadLocal.withInitial { mutableListOf() }

    fun clear() = actions.get().clear()
}

/** The action events the agent would send. */
object ActionEvents {
    val recorded = mutableListOf<String>()

    fun record(name: String, sequence: Int, time: Long, action: ActionImpl, session: Session, serverId: Int) {
        recorded.add(name)
    }
}

/** The reporter handed out while the agent captures nothing. */
class NoopEventReporter private constructor() : EventReporter {
    override fun addString(event: String, name: String) {}
    override fun addDouble(event: String, name: Double) {}
    override fun addInt(event: Int, name: String) {}
    override fun addError(event: String?, throwable: Throwable?) {}
    override fun flush() {}
    override fun cancel() {}

    companion object {
        @JvmField
        val INSTANCE = NoopEventReporter()
    }
}
