package app.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.text.StyledText
import app.theme.ButtonCornerRadius
import app.theme.ThemeUtils.LocalSpacing

/** The app's outlined button: [text] on a button of [shape] that runs [onClick]. */
@Composable
fun AppButton(modifier: Modifier = Modifier, text: String, shape: Shape = RoundedCornerShape(ButtonCornerRadius), onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier, shape = shape) {
        StyledText(text, LocalSpacing.current.body)
    }
}
