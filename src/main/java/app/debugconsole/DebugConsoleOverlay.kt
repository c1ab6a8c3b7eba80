package app.debugconsole

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.compose.viewmodel.koinViewModel

/**
 * Shows the debug console content when [DebugConsoleViewModel.isProd] is false.
 *
 * @param modifier
 * Modifier passed on to the console content.
 *
 * @param viewModelStoreOwner
 * ViewModel scope owner the default [DebugConsoleViewModel] is resolved from.
 *
 * @param viewModel
 * The console's [DebugConsoleViewModel]; resolved from [viewModelStoreOwner] by default.
 */
@Composable
fun DebugConsoleOverlay(
	modifier: Modifier,
	viewModelStoreOwner: ViewModelStoreOwner,
	viewModel: DebugConsoleViewModel = koinViewModel(viewModelStoreOwner = viewModelStoreOwner),
) {
	// Nothing is composed, not even the theme or the density lookup, unless isProd is false.
	if (!viewModel.isProd) {
		// Read during composition because CompositionLocals are only readable there. Content
		// receives it as a plain value.
		val density = LocalDensity.current
		// A fixed light scheme, so the console looks the same whatever theme the app uses.
		MaterialTheme(colorScheme = lightColorScheme()) {
			Content(modifier, viewModelStoreOwner, viewModel, density)
		}
	}
}
