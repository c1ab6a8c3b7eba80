package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

/** The context that long-lived scopes add to their dispatcher. */
object ScopeContexts {
    /** A supervisor job, so one failed child does not end the scope. */
    fun scopeContext(): CoroutineContext = SupervisorJob()
}
