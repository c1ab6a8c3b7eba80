/*
 * Composable lambda that renders only a question mark through the Material 3 Text composable.
 */
package ui.logs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import model.Item

class QuestionMarkTextLambda(private val Item: Item) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("?")
    }
}
