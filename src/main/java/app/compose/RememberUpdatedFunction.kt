package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/** The latest [function] passed, read through a State so that long-lived callbacks reach it. */
@Composable
fun <F> rememberUpdatedFunction(function: F): State<F> = rememberUpdatedState(function)
