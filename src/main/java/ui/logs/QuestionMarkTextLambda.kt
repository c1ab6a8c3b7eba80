package ui.logs

import app.slider.rk_2
import k3.o_2
import model.Item

class QuestionMarkTextLambda(private val Item: Item) : Function2<o_2, Int, Unit> {
    override fun invoke(Context: o_2, changed: Int) {
        if (Context.q(changed and 0x01, changed and 0x03 != 0x02)) {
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
            Context.G()
        }
    }
}
