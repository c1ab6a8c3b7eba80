package app.layout2

import k3.h0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt

class ThemedContentLambda(
    @JvmField val linkAction: CustomerServiceLinkAction,
    @JvmField val state: MutableState
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The body is emitted only when q accepts the low two flag bits; otherwise G() is called
        // and nothing is emitted.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            h0_2.a(WelraZoBagAgent.localFlag.a(true), ComposableLambdaKt.rememberComposableLambda(1022273628, FocusEvent(this.linkAction, this.state), composer), composer, 56)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
