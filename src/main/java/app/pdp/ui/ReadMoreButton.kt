package app.pdp.ui

import app.theme.ThemeShapes
import app.theme.ThemeUtils
import camera.worker.t5_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import uk.co.welnevio.android.R

/**
 * Label content for the expand button. The read-less text is shown when expanded is true,
 * otherwise read-more.
 */
internal class ReadMoreButton(val expanded: Boolean) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // Remembered empty semantics block that hides the label from accessibility
            var semantics = composer.rememberedValue()
            // The block is created once and stored, so later passes reuse the same instance and
            // the modifier built from it stays equal.
            if (semantics === Composer.Empty) {
                semantics = DispatchLambda(0)
                composer.updateRememberedValue(semantics)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier = g5.c_2(semantics as Function1<Any?, Unit>)
            val key: Int
            val id: Int
            // Each state passes its own key with its string id, so the two labels never share a
            // key.
            if (expanded) {
                key = -1964671721
                id = R.string.read_less_btn
            } else {
                key = -1964588393
                id = R.string.read_more_btn
            }
            n80.e_2.b(t5_2.a(composer, key, id, composer),
                (composer.consume(ThemeUtils.b) as ThemeShapes).c(),
                modifier,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262136)
        } else {
            // Taken when the check above fails, so nothing is emitted on this pass.
            composer.skipToGroupEnd()
        }
    }
}
