/*
 * Wraps two untyped values as a no-argument callback whose effect is chosen by kind.
 */
package app.search.ui

import kotlin.jvm.internal.Ref
import navigation2.NavigationUiModel

class DelegatingAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 passes second to first; any other kind stores second's result in first.
            0 -> (first as (NavigationUiModel) -> Unit).invoke(second as NavigationUiModel)
            else -> (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
        }
    }
}
