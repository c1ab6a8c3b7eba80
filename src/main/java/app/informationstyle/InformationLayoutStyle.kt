package app.informationstyle

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How an information view spaces its lines. */
enum class InformationLayoutStyle(val spacing: Dp) {
    Standard(8.dp),
}
