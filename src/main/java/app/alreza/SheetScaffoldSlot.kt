package app.alreza

internal class SheetScaffoldSlot(private val content: s3.i_2) : (h2.a3_2, k3.o_2, Int) -> Unit {
    override fun invoke(scope: h2.a3_2, composer: k3.o_2, i: Int) {
        val it = composer
        if (it.q(i and 1, (i and 17) != 16)) {
            // content is always called with 0 rather than with bits taken from i.
            content.invoke(it, 0)
        } else {
            it.G()
        }
    }
}
