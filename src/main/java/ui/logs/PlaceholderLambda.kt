package ui.logs

import androidx.compose.runtime.Composer
import model.Item

class PlaceholderLambda(private val Item: Item) : Function2<Composer, Int, Unit> {
    override fun invoke(Context: Composer, changed: Int) {
        if (Context.shouldExecute(changed and 0x03 != 0x02, changed and 0x01)) {
            // Opens and closes an empty group, so nothing is drawn
            Context.startReplaceGroup(-293616831)
            Context.endReplaceGroup()
        } else {
            // When q returns false, G is called and no group is opened.
            Context.skipToGroupEnd()
        }
    }
}
