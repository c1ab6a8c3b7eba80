package app.brands

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.welnevio.android.R

// Search icon
fun SearchLambda(): @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.search_m_default),
        contentDescription = stringResource(R.string.search_icon_content_desc),
        modifier = Modifier.size(20.dp),
    )
}
