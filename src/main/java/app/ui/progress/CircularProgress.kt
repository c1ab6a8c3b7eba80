package app.ui.progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** An indeterminate spinner in [color], its stroke [strokeWidth] dp wide. */
@Composable
fun CircularProgress(modifier: Modifier, color: Color, strokeWidth: Int) {
    CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth.dp)
}
