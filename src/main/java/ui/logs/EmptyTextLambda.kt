package ui.logs

import app.slider.rk_2
import androidx.compose.runtime.Composer
import model.Item

class EmptyTextLambda(private val Item: Item) : Function2<Composer, Int, Unit> {
    override fun invoke(Context: Composer, changed: Int) {
        // Uses the same argument layout as the other text lambdas, except the text argument is
        // null.
        if (Context.shouldExecute(changed and 0x01, changed and 0x03 != 0x02)) {
            rk_2.b(
                null,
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
            // Runs only when q returns false; rk_2.b is not called then.
            Context.skipToGroupEnd()
        }
    }
}
