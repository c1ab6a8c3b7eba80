/*
 * Coroutine context element keyed by its companion, so a context holds at most one; it attaches
 * errors through StackTraceAttacher and supplies the composer's current stack trace.
 */
package app.composition

import app.errors.StackTraceAttacher
import shoppingbag.ui.SwitchAction
import app.runtime.ComposerImpl
import app.tracing.StackTraceSource
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element that gives access to the composer's stack trace when errors occur.
 */
class CompositionErrorContext(
    val table: ComposerImpl
) : ErrorFilter, StackTraceSource, CoroutineContext.Element {
    companion object CompositionErrorContextKey :
        CoroutineContext.Key<CompositionErrorContext> {
        override fun toString() = "CompositionErrorContext"
    }

    override val key: CoroutineContext.Key<*>
        get() = CompositionErrorContextKey

    /**
     * The result is whatever tryAttach reports.
     */
    override fun shouldHandle(key: Any?, error: Throwable) =
        StackTraceAttacher.tryAttach(error, SwitchAction(1, this, key))

    /**
     * slotId is ignored; the trace always comes from the composer.
     */
    override fun stackTrace(slotId: Int?): List<GroupRecord> = table.currentStackTrace()
}
