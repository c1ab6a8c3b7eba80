/*
 * Function object that forwards each semantics receiver it gets to g5.h0_2.a.
 */
package app.chip

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsInitializer : ((SemanticsPropertyReceiver) -> Unit) {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        g5.h0_2.a(semantics)
    }
}
