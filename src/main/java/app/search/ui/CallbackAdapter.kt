package app.search.ui

import navigation2.NavigationUiModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Callback serving two call sites: kind 0 forwards a navigation item to the callback in [target],
 * any other kind resumes the continuation in [target], ignoring the received cause.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kind 0 expects a NavigationUiModel value. Any other type throws ClassCastException.
        when (kind) {
            0 -> {
                val item = value as NavigationUiModel
                (target as (NavigationUiModel) -> Unit).invoke(item)
                return Unit
            }
            else -> {
                (target as CancellableContinuation<Unit>).resume(Unit)
                // Every path returns Unit, whatever the kind.
                return Unit
            }
        }
    }
}
