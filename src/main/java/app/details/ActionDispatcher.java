/*
 * Bundles four no-argument actions in one Function0, chosen by the kind code given at
 * construction, with source cast to a different type in each branch. Kind 0 rewrites the
 * NetworkRequestDetailsViewModel UI state in place, kind 1 parses a string with TextFormat, kind 2
 * forwards to another Function0, and any other kind starts a ScreenLoader coroutine for a
 * ScreenViewModel. A source whose type does not match its kind fails with a ClassCastException
 * inside invoke.
 */
package app.details;

import androidx.lifecycle.ViewModelKt;

import app.details.NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState;

import format.TextFormat;

import screens.ScreenLoader;
import screens.ScreenViewModel;

import kotlinx.coroutines.BuildersKt;

import flows.SofaFlagsHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object source;

    public ActionDispatcher(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final NetworkRequestDetailsViewModel networkRequestDetailsViewModel = (NetworkRequestDetailsViewModel)this.source;
                final SofaFlagsHolder mutableUiState = networkRequestDetailsViewModel.mutableUiState;
                // Compare-and-set loop: read the current state, build a copy from it, and store
                // the copy only if the state has not changed meanwhile; otherwise retry with the
                // newer value, so a concurrent update is never overwritten.
                while (true) {
                    final Object value = mutableUiState.getValue();
                    if (mutableUiState.compareAndSet(value, NetworkRequestDetailsUiState.copy$default((NetworkRequestDetailsUiState)value, false, null, null, false, null, false, null, null, 31743))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Unlike the other branches, this one returns the parse result instead of Unit.
                return TextFormat.parse((String)this.source);
            }
            case 2: {
                ((Function0)this.source).invoke();
                return Unit.INSTANCE;
            }
            default: {
                final ScreenViewModel screenViewModel = (ScreenViewModel)this.source;
                // The coroutine is tied to the view model's scope and runs on the view model's own
                // dispatcher; invoke returns at once without waiting for loading to finish.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(screenViewModel), screenViewModel.dispatcher, null, new ScreenLoader(screenViewModel, null), 2, null);
                return Unit.INSTANCE;
            }
        }
    }
}
