package app.feature

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import models.Realm

/**
 * The store: one host per realm scope in [scopes] (the default realm, then the current one). The
 * tab scaffold and NavigationHostContent that fill it are not in the build yet.
 */
@Composable
fun AppFeatureScreen(viewModel: AppFeatureViewModel, scopes: List<Realm>) {
    Box(Modifier.fillMaxSize())
}
