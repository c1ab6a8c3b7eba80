package shoppingbag.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import totalplatform.features.shoppingbag.ui.FreeGiftActionButton

// Content shown inside the AnimatedVisibility of the free gift button.
fun freeGiftActionButtonContent(
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    FreeGiftActionButton(Modifier.fillMaxWidth(), enabled, onClick)
}
