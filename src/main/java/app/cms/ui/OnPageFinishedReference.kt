/*
 * Clears isLoading in the view model's UI state by copying it, then tells the bridge the page
 * finished.
 */
package app.cms.ui

import app.peltedor.viewmodel.SlotManagementViewModel

/**
 * OnPageFinishedReference
 *
 * Typed lambda wrapper for [SlotManagementViewModel]'s onPageFinished.
 */
private class OnPageFinishedReference(private val vm: SlotManagementViewModel) : () -> Unit {
    override fun invoke() {
        vm._uiState.value = vm._uiState.value.copy(isLoading = false)
        vm.bridge.onPageFinished()
    }
}
