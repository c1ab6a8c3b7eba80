/*
 * Dispatches on selector: 0 draws an icon with the text "Collapse" under the composer guard, 1
 * builds a ServiceViewModel from the scope's PathBuilder, and every other value returns n10.t_2.a
 * over a new JsonConfigurator. NetworkComposables.collapseContent uses selector 0.
 */
package app.details

import app.evvoro.api.PathBuilder
import app.di16.JsonConfigurator
import app.filters.ServiceViewModel
import org.koin.core.scope.Scope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Reflection

class CollapseFunction(
    @JvmField val selector: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any =
        when (selector) {
            0 -> {
                val composer = p1 as Composer
                invoke(composer, p2 as Int)
                Unit
            }
            1 -> {
                // Here p1 must be a Koin Scope, and p2 is ignored.
                val scope = p1 as Scope
                ServiceViewModel(scope.get(Reflection.getOrCreateKotlinClass(PathBuilder::class.java), null, null) as PathBuilder)
            }
            else -> {
                n10.t_2.a(JsonConfigurator())
            }
        }

    private fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // When the guard fails, the group is skipped, so nothing new is drawn in that pass.
        if (composer.shouldExecute((i and 0x3) != 0x2, i and 0x1)) {
            f3.r9_2.b(
                d3.g_2.a(),
                "Collapse",
                null,
                0L,
                composer,
                48,
                12,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
