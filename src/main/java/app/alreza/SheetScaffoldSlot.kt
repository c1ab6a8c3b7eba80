package app.alreza

internal class SheetScaffoldSlot(private val content: androidx.compose.runtime.internal.ComposableLambdaImpl) : (h2.a3_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: h2.a3_2, composer: androidx.compose.runtime.Composer, i: Int) {
        val it = composer
        if (it.q(i and 1, (i and 17) != 16)) {
            // content is always called with 0 rather than with bits taken from i.
            content.invoke(it, 0)
        } else {
            it.G()
        }
    }
}
