package app.cms.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.peltedor.viewmodel.OnScreenAdViewModel
import app.util2.LocaleDataProvider
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the block of [viewModel] once there is one.
 *
 * @param viewModelKey key under which the view model is stored
 */
@Composable
fun NextAdView(
    screenId: String,
    adPageId: String,
    position: Int,
    modifier: Modifier = Modifier,
    viewModelKey: String = "NextAdViewModel",
    forceRefresh: Boolean = false,
    viewModel: OnScreenAdViewModel = koinViewModel(
        key = viewModelKey,
        parameters = { parametersOf(adPageId, screenId, position, forceRefresh) },
    ),
    localeDataProvider: LocaleDataProvider,
) {
    // The block is null until the view model provides one. Views using the same viewModelKey share
    // one view model, which keeps the parameters it was first created with.
    val block by viewModel.currentBlock.collectAsStateCompat()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only shown while there is a block to render
        AnimatedVisibility(visible = block != null) {
            // This content is still composed during the exit animation after the block turns null,
            // so the nullable value is passed on as is.
            ModuleBlockContent(block, viewModel, localeDataProvider)
        }
    }
}
