/*
 * Modifier node that runs its onClick callback from P1.
 */
package app.slider

import androidx.compose.ui.Modifier

internal class CallbackNode : Modifier.Node() {
    /**
     * Must be assigned before P1 runs; reading it unset throws.
     */
    lateinit var onClick: () -> Unit
    override fun P1() { onClick() }
}
