/*
 * Two actions chosen by kind. Kind 0 decides, from the response flags in the
 * NetworkRequestDetailsViewModel UI state, whether to start processing the response or only update
 * the stored state. Any other kind dismisses a SliderSheet.
 */
package app.details;

import androidx.lifecycle.ViewModelKt;

import app.details.NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState;

import app.slider.SliderSheet;

import flows.SofaFlagsHolder;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final Object owner;

    public ResetAction(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final NetworkRequestDetailsViewModel networkRequestDetailsViewModel = (NetworkRequestDetailsViewModel)this.owner;
                final SofaFlagsHolder sofaFlagsHolder = networkRequestDetailsViewModel.mutableUiState;
                // Processing starts when no processing is running and either no processed body
                // exists yet or the section is collapsed. For example, not processing, with a
                // body, collapsed, launches again; not processing, with a body, expanded, does
                // nothing.
                if (!((NetworkRequestDetailsUiState)sofaFlagsHolder.getValue()).isProcessingResponse
                        && (((NetworkRequestDetailsUiState)sofaFlagsHolder.getValue()).processedResponseBody == null
                        || !((NetworkRequestDetailsUiState)sofaFlagsHolder.getValue()).expandResponseSection)) {
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(networkRequestDetailsViewModel), null, null, new ProcessAndExpandResponseCoroutine(networkRequestDetailsViewModel, null), 3, null);
                }
                else if (!((NetworkRequestDetailsUiState)sofaFlagsHolder.getValue()).expandResponseSection) {
                    while (true) {
                        final Object o3 = sofaFlagsHolder.getValue();
                        if (sofaFlagsHolder.compareAndSet(o3, NetworkRequestDetailsUiState.copy$default((NetworkRequestDetailsUiState)o3, false, null, null, false, null, true, null, null, 31743))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ((SliderSheet)this.owner).dismiss();
                return Boolean.TRUE;
            }
        }
    }
}
