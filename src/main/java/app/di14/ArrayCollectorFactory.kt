/*
 * Two-mode callback picked by kind. Kind 0 resolves AnalyticsService from a Koin scope and wraps
 * it in an EventTracker. Every other kind takes a state object and one coroutine context element,
 * and returns that same state object.
 */
package app.di14

import app.tracking.AnalyticsService
import app.analytics3.EventTracker
import kotlinx.coroutines.ThreadContextElement
import org.koin.core.scope.Scope
import y00.b0_2
import kotlin.coroutines.CoroutineContext

// Kind 0 builds the event tracker; any other kind records a thread context element in the state.
class ArrayCollectorFactory(private val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as Scope
                return EventTracker(scope.get<AnalyticsService>())
            }
            else -> {
                val state = first as b0_2
                val element = second as CoroutineContext.Element
                // Elements that are not ThreadContextElement leave the state untouched. For a
                // thread element, the value updateThreadContext returns is written at slot d of b
                // and the element at the same slot of c, then d advances (d=2 writes slot 2, then
                // d becomes 3).
                if (element is ThreadContextElement<*>) {
                    val value = element.updateThreadContext(state.a)
                    val index = state.d
                    state.b[index] = value
                    state.d = index + 1
                    @Suppress("UNCHECKED_CAST")
                    state.c[index] = element as ThreadContextElement<Any?>
                }
                return state
            }
        }
    }
}
