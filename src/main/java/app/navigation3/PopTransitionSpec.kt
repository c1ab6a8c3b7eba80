package app.navigation3

class PopTransitionSpec : Function1<y1.u_2<*>, y1.t0_2> {

    /**
     * The scope is ignored, so every pop gets the same enter and exit pair.
     */
    override fun invoke(scope: y1.u_2<*>): y1.t0_2 {
        val defaultContentEnter = androidx.compose.animation.fadeIn()
        val defaultContentExit = androidx.compose.animation.scaleOut()
        y1.o_2.b
        return y1.t0_2(defaultContentEnter, defaultContentExit)
    }
}
