package app.navigation3

class PopTransitionSpec : Function1<y1.u_2<*>, y1.t0_2> {

    /**
     * The scope is ignored, so every pop gets the same enter and exit pair.
     */
    override fun invoke(scope: y1.u_2<*>): y1.t0_2 {
        val defaultContentEnter = y1.h1_2.d(null, 3)
        val defaultContentExit = y1.h1_2.g(null, 7)
        y1.o_2.b
        return y1.t0_2(defaultContentEnter, defaultContentExit)
    }
}
