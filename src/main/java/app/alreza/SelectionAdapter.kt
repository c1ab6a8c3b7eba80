/*
 * One-argument callback whose kind picks the target: 0 writes a SettingsMenuId into a Compose
 * state, any other kind passes a Language to a callback. Mismatched types throw
 * ClassCastException.
 */
package app.alreza

import app.models.Language
import app.settings.menu.SettingsMenuId

internal class SelectionAdapter(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                (target as androidx.compose.runtime.MutableState<SettingsMenuId>).value = p as SettingsMenuId
            }
            else -> {
                (target as (Language) -> Unit).invoke(p as Language)
            }
        }
    }
}
