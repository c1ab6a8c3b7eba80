package ui.logs

import app.slider.rk_2
import androidx.compose.runtime.Composer
import model.Item
import java.util.Date

class EpochDateTextLambda(private val Item: Item) : Function2<Composer, Int, Unit> {
    override fun invoke(Context: Composer, changed: Int) {
        // Emits the text only when the composer does not skip this group
        if (Context.shouldExecute(changed and 0x01, changed and 0x03 != 0x02)) {
            // Date(0L) is the Unix epoch, so this text is always a line break followed by the same
            // fixed GMT time string.
            rk_2.b(
                "\n" + Date(0L).toGMTString(),
                null,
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
                null,
                Context,
                0,
                0,
                262142
            )
        } else {
            // Runs only when q returns false; no text is emitted then.
            Context.skipToGroupEnd()
        }
    }
}
