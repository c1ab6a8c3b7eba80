package app.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette

/**
 * The product list's frame: a top bar with a back button before [topBar], and [content] below it
 * on [backgroundColor].
 */
@Composable
fun PlpScaffold(
    onBack: () -> Unit,
    topBar: @Composable () -> Unit,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(backgroundColor)) {
        Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, modifier = Modifier.testTag("plp-back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = LocalPalette.current.textPrimary)
            }
            topBar()
        }
        Box(Modifier.fillMaxSize()) { content() }
    }
}
