/*
 * One function object whose action depends on kind: 0 composes RecommendationItemContent(1) with
 * p1 as Composer and p2 as Int, 1 calls c on p1 with p2 as a Density and returns that result, and
 * any other kind sets p2 as the video TextureView of the Player in p1. The marker byte is ignored.
 */
package dialogs

import android.view.TextureView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.media3.common.Player

class TextureViewLambda(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : (Any?, Any?) -> Any? {

    // Always creates the first kind, whatever value is passed.
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this(0, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val content: @Composable () -> Unit = {
                    RecommendationItemContent(1)
                }
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
                return Unit
            }
            1 -> return (p1 as h2.b4_2).c(p2 as androidx.compose.ui.unit.Density)
            else -> {
                val instance = p1 as Player
                instance.setVideoTextureView(p2 as TextureView)
                return Unit
            }
        }
    }
}
