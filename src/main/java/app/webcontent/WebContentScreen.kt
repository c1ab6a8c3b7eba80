package app.webcontent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cms.ui.CmsStoreFrontScreen
import app.ui.buttons.TopBar

/**
 * A content page of the settings sheet (terms, privacy policy): the CMS page [pageId] under a bar
 * with [title] ([fallbackTitle] when the title is empty), back to the menu when [onBack] is given,
 * and close.
 */
@Composable
fun WebContentScreen(pageId: String, title: String, fallbackTitle: String, onBack: (() -> Unit)?, onClose: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TopBar(
            title = title.ifEmpty { fallbackTitle },
            navigationIcon = { if (onBack != null) Icon(Icons.AutoMirrored.Filled.ArrowBack, null) },
            actions = { IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) } },
            onBackClick = { onBack?.invoke() },
        )
        CmsStoreFrontScreen(pageId = pageId, modifier = Modifier.weight(1f), contentModifier = Modifier.fillMaxSize(), onBack = { onBack?.invoke() ?: onClose() })
    }
}
