/*
 * Scaffold content slot that ignores the padding and runs the wrapped lambda with flags 0 only
 * when it.q returns true, otherwise calling it.G().
 */
package app.alreza

internal class SheetScaffoldSlot(private val content: androidx.compose.runtime.internal.ComposableLambdaImpl) : (androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.PaddingValues, composer: androidx.compose.runtime.Composer, i: Int) {
        val it = composer
        // (i and 17) != 16 is false only when bit 4 is set and bit 0 is clear: i=16 gives false,
        // i=17 gives true.
        if (it.q(i and 1, (i and 17) != 16)) {
            content.invoke(it, 0)
        } else {
            it.G()
        }
    }
}
