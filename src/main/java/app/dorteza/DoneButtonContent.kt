package app.dorteza

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Content of the Done button below the brand list. */
@Composable
internal fun RowScope.DoneButtonContent() {
    // This is only the label; the enclosing Button supplies the click action.
    Text(text = "Done")
}
