/*
 * Lifecycle observer that, on every ON_RESUME event, reads the use case's enabled flag and pushes
 * it into the view model's torch state. That state is therefore refreshed each time the owner
 * resumes, and other events do nothing.
 */
package app.barcode2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import barcodescan.BarcodeScannerViewModel;

import flow.SofaFlagsHolder;

public final class ResumeStateObserver implements LifecycleEventObserver {
    public final BarcodeScannerViewModel viewModel;

    public ResumeStateObserver(BarcodeScannerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            BarcodeScannerViewModel barcodeScannerViewModel = this.viewModel;
            SofaFlagsHolder sofaFlagsHolder = barcodeScannerViewModel.torchState;
            Boolean enabled = barcodeScannerViewModel.useCase.isEnabled();
            // Throws before update if torchState is null.
            sofaFlagsHolder.getClass();
            sofaFlagsHolder.update(null, enabled);
        }
    }
}
