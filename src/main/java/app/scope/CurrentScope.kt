package app.scope

import androidx.compose.runtime.Composable
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

/** The Koin scope that the composition gives (the navigation host gives the store realm's). */
@Composable
fun currentScope(): Scope = currentKoinScope()
