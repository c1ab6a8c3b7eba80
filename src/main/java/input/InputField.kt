package input

import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A one-line text field of [inputShape] in [colors]; [suffix] follows the text when given. */
@Composable
fun InputField(
    value: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    suffix: (@Composable () -> Unit)?,
    readOnly: Boolean,
    inputShape: Shape,
    colors: TextFieldColors,
) = TextField(value, onValueChange, modifier, readOnly = readOnly, suffix = suffix, singleLine = true, shape = inputShape, colors = colors)
