package ui.logs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import model.Item

class EmptyTextLambda(private val Item: Item) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Like the other text lambdas, except that the R8 form passed no text (shown empty).
        Text("")
    }
}
