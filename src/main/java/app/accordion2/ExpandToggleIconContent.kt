package app.accordion2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import uk.co.welnevio.android.R

/** The accordion's toggle icon: minus ("Collapse") while expanded, plus ("Expand") otherwise. */
@Composable
fun ExpandToggleIcon(expanded: Boolean) = Icon(
    painter = painterResource(if (expanded) R.drawable.minus_m_default else R.drawable.plus_m_default),
    contentDescription = if (expanded) "Collapse" else "Expand",
)
