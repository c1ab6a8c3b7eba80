package ui.logs

import app.slider.rk_2
import androidx.compose.runtime.Composer
import model.Item

class QuestionMarkTextLambda(private val Item: Item) : Function2<Composer, Int, Unit> {
    override fun invoke(Context: Composer, changed: Int) {
        if (Context.shouldExecute(changed and 0x01, changed and 0x03 != 0x02)) {
            // Same arguments as EmptyTextLambda except the text, which is always the literal "?".
            rk_2.b(
                "?",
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
            Context.skipToGroupEnd()
        }
    }
}
