/*
 * Composable lambda that shows a newline followed by the epoch instant written as GMT text.
 */
package ui.logs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import model.Item
import java.util.Date

class EpochDateTextLambda(private val Item: Item) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Date(0L) is the epoch itself, so the shown text is always the same, and the leading
        // newline moves it onto a second line.
        Text("\n" + Date(0L).toGMTString())
    }
}
