/*
 * One-argument callback whose kind picks the action: 0 writes a SettingsMenuId into a Compose
 * state, and any other kind calls g5.g0_2.b.
 */
package app.alreza

import app.settings.menu.SettingsMenuId

internal class SelectionStateUpdater(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                (target as androidx.compose.runtime.MutableState<SettingsMenuId>).value = p as SettingsMenuId
            }
            else -> {
                // The target must be a Pair whose first element is a String; its second element is
                // not used.
                val pair = target as Pair<*, *>
                g5.g0_2.b(p as g5.k0_2, pair.first as String)
            }
        }
    }
}
