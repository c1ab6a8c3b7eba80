package ui.logs

import k3.o_2
import model.Item

class PlaceholderLambda(private val Item: Item) : Function2<o_2, Int, Unit> {
    override fun invoke(Context: o_2, changed: Int) {
        if (Context.q(changed and 0x01, changed and 0x03 != 0x02)) {
            // Opens and closes an empty group, so nothing is drawn
            Context.N(-293616831)
            Context.H()
        } else {
            // When q returns false, G is called and no group is opened.
            Context.G()
        }
    }
}
