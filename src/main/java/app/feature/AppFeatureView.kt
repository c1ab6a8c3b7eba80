package app.feature

import androidx.compose.runtime.Composable
import models.Realm

/** The name that the shell's restart lambda (ContentLambda) calls the store by. */
@Composable
fun AppFeatureView(viewModel: AppFeatureViewModel, realms: List<Realm>) = AppFeatureScreen(viewModel, realms)
