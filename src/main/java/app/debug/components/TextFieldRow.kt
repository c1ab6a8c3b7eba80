package app.debug.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A read-only id row of the debug screens: the value under its title, hidden when [maskValue],
 * with an edit button when [onButtonClick] is given.
 */
@Composable
fun TextFieldRow(
    title: String,
    value: String,
    enabled: Boolean,
    maskValue: Boolean,
    modifier: Modifier = Modifier,
    onButtonClick: (() -> Unit)? = null,
) {
    Row(modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.weight(1f),
            enabled = enabled,
            readOnly = true,
            label = { Text(title) },
            visualTransformation = if (maskValue) PasswordVisualTransformation() else VisualTransformation.None,
        )
        if (onButtonClick != null) IconButton(onClick = onButtonClick) { Icon(Icons.Filled.Edit, title) }
    }
}
