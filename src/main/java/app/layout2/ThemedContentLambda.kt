package app.layout2

import k3.h0_2
import k3.o_2
import k3.y1_2
import s3.j_2

class ThemedContentLambda(
    @JvmField val linkAction: CustomerServiceLinkAction,
    @JvmField val state: y1_2
) : (o_2, Int) -> Unit {

    override fun invoke(composer: o_2, flags: Int) {
        // The body is emitted only when q accepts the low two flag bits; otherwise G() is called
        // and nothing is emitted.
        if (composer.q(flags and 1, (flags and 3) != 2)) {
            h0_2.a(WelraZoBagAgent.localFlag.a(true), j_2.b(1022273628, FocusEvent(this.linkAction, this.state), composer), composer, 56)
        } else {
            composer.G()
        }
    }
}
