/*
 * Composable row content that draws a clickable card with the close icon and calls onClose on tap.
 * The card carries the test tag APP_BAR_CLOSE_BUTTON, and invoke ignores its RowScope, Composer
 * and Int parameters.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.testTag
import app.slider.ChatListener
import app.slider.CloseIcons
import app.ui.buttons.ClickableCard
import kotlin.jvm.functions.Function3

class CloseButtonLambda(
    val onClose: () -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        it: RowScope,
        p1: Composer,
        p2: Int,
    ) {
        ClickableCard(
            onClick = onClose,
            modifier = ChatListener.cardDefaults.testTag("APP_BAR_CLOSE_BUTTON"),
            content = { Icon(CloseIcons.close, contentDescription = null) },
        )
    }
}
