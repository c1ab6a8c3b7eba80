package app.pdp.pricehistory

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.AppIconButton
import appicons.ActionIconContent
import pricing.local.PriceHistoryData

/** Body of the price history accordion while it is expanded: the padded history table. */
fun priceHistoryContent(list: List<PriceHistoryData>): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        // PriceHistoryList passes only a non-empty list. The 16dp side inset matches the title's
        // 16dp start padding, so the table lines up with the header.
        PriceHistoryTable(list)
    }
}

/** Action slot of a centre-aligned top app bar: a single icon button calling [onClick]. */
fun topAppBarAction(onClick: () -> Unit): @Composable RowScope.() -> Unit = {
    AppIconButton(
        onClick,
        Modifier,
        interactionSource = remember { MutableInteractionSource() },
        content = ActionIconContent
    )
}
