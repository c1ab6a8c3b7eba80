/*
 * Builds a coroutine scope for background work whose uncaught exceptions all go to one handler
 * declared at file level.
 */
package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeHolder(val config: SofaImage) {
    /**
     * SupervisorJob stops one failed child coroutine from cancelling the scope or its other
     * children; each holder gets its own job but shares the handler.
     */
    val scope: CoroutineScope = CoroutineScope(errorHandler + Dispatchers.Default + SupervisorJob())
}

private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    // Uncaught exceptions in the scope are reported here without stopping the process.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}

private val errorHandler = CoroutineErrorHandler()
