/*
 * Holds an injected coroutine dispatcher in a ViewModel for screens to read.
 */
package app.filters

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

internal class DispatcherViewModel(
    val dispatcher: CoroutineDispatcher,
) : ViewModel()
