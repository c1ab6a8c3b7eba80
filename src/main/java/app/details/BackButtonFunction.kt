package app.details

import app.filters.DispatcherViewModel
import androidx.compose.runtime.Composer

/**
 * Selector 0 draws the "Back" icon; any other selector builds a DispatcherViewModel over
 * Dispatchers.Default.
 */
class BackButtonFunction(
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
            else -> {
                DispatcherViewModel(kotlinx.coroutines.Dispatchers.Default)
            }
        }

    private fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The first argument is false only when the low two bits of i equal 2.
        if (composer.shouldExecute((i and 0x3) != 0x2, i and 0x1)) {
            f3.r9_2.b(
                c3.a_2.a(),
                "Back",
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
