/*
 * One Runnable class handles two jobs, chosen by kind: 0 refreshes the controller's data holder,
 * and any other value calls a() on the k1_2 target.
 */
package app.chat

import com.launchdarkly.sdk.android.ConnectionInformation
import com.launchdarkly.sdk.android.k1_2

class ConnectionRunnable private constructor(
    private val kind: Int,
    private val target: Any
) : Runnable {
    constructor(controller: AgentChatController) : this(0, controller)

    constructor(target: k1_2, information: ConnectionInformation) : this(1, target)

    override fun run() {
        when (kind) {
            0 -> (target as AgentChatController).dataHolder.refresh()
            else -> (target as k1_2).a()
        }
    }
}
