/*
 * Acts as the effect body of a DisposableEffect, registering a ResumeStateObserver for the view
 * model on the lifecycle owner.
 */
package app.barcode2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import barcodescan.BarcodeScannerViewModel

internal class LifecycleEffectObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BarcodeScannerViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ResumeStateObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Compose disposes this result when the effect leaves composition or its keys change.
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
