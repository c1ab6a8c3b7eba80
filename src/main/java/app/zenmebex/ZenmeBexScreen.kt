/*
 * Shows the navigation bar from the view model's NavState, drawing a divider above and below the
 * chip row. Error and Loading states draw nothing. Success logs a header event and renders the
 * items. The row's animation callback clears the view model's shouldAnimate flag.
 */
package app.zenmebex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.nav.ZenmeBexViewModel
import app.nav.NavState
import app.theme.ThemeUtils
import navigation2.NavigationUiModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ZenmeBexScreen(
    viewModel: ZenmeBexViewModel = koinViewModel(),
    onItemClick: (NavigationUiModel) -> Unit,
) {
    // Each new state emission recomposes the screen and picks a branch below.
    val state by viewModel.state.collectAsState()
    when (val currentState = state) {
        is NavState.Error -> {}
        NavState.Loading -> {}
        is NavState.Success -> {
            // Keyed on the item list, so the event is sent again only when the list changes. For
            // titles A and B it sends "A | B".
            LaunchedEffect(currentState.zenmeBexItems) {
                viewModel.config.trackEvent("header", mapOf(
                    "nav_personalised_options" to currentState.zenmeBexItems.joinToString(separator = " | ") { it.title },
                ))
            }
            // The row calls this once its scroll hint starts.
            ZenmeBexContent(state = currentState, onItemClick = onItemClick, onAnimateComplete = { viewModel.shouldAnimate = false })
        }
    }
}

@Composable
private fun ZenmeBexContent(
    state: NavState,
    onItemClick: (NavigationUiModel) -> Unit,
    onAnimateComplete: () -> Unit,
) {
    // The cast throws for any non-Success state. The only caller passes the Success branch.
    val currentState = state as NavState.Success

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = ThemeUtils.LocalPalette.current.tokenLowerV(),
        )
        // The row only animates when the state's shouldAnimate is true.
        ZenmeBexRow(
            zenmeBexItems = currentState.zenmeBexItems,
            showHeader = currentState.shouldAnimate,
            zenmeBexAnimateComplete = onAnimateComplete,
            modifier = testTagAsId(
                "MEGA_NAV_BAR", Modifier
                    .fillMaxWidth()
                    .background(
                        color = ThemeUtils.LocalPalette.current.tokenLowerW1(),
                        shape = RectangleShape,
                    )
                    .height(44.dp)
            ),
            onItemClick = onItemClick,
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = ThemeUtils.LocalPalette.current.tokenLowerF0(),
        )
    }
}
