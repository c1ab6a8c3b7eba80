/*
 * Dispatches on kind to render a wrapped navigation entry, help screen or credit banner, or to
 * track tagline events.
 */
package app.entries

import androidx.compose.runtime.Composable
import app.help2.HelpScreen
import shoppingbag.ui.CreditBannerComposable

class ComposableAdapter(
    val target: Any,
    val kind: Int
) {
    // Always builds the credit banner variant, whatever kind is passed.
    constructor(state: CreditBannerState, kind: Int) : this(target = state, kind = 2)

    @Composable
    operator fun invoke(arg: Any?, arg2: Any?) {
        // A target that doesn't match its kind fails its cast; arg and arg2 are used only in the
        // fallback branch.
        when (kind) {
            0 -> (target as NavEntry<*>).render()
            1 -> HelpScreen(target as () -> Unit)
            2 -> CreditBannerComposable(target as CreditBannerState)
            else -> (target as TaglineHost).tracker.trackTaglineEvents(arg as String, arg2 as String)
        }
    }
}
