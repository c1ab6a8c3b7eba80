/*
 * Composable function object that renders FocusEvent with the held link action and state. It does
 * so inside a CompositionLocalProvider whose provided value comes from WelraZoBagAgent.localFlag
 * called with true.
 */
package app.layout2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

class ThemedContentLambda(
    @JvmField val linkAction: CustomerServiceLinkAction,
    @JvmField val state: MutableState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CompositionLocalProvider(WelraZoBagAgent.localFlag.a(true)) { FocusEvent(this.linkAction, this.state).invoke(currentComposer, 0) }
    }
}
