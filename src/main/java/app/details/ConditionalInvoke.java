/*
 * Chooses between two callbacks by the expandResponseSection flag of the state snapshot captured
 * at construction. A later state change does not alter the choice unless a new instance is built.
 */
package app.details;

import app.details.NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConditionalInvoke implements Function0 {
    public final NetworkRequestDetailsUiState state;
    public final Function0 whenExpanded;
    public final Function0 whenCollapsed;

    public ConditionalInvoke(final NetworkRequestDetailsUiState state, final Function0 whenExpanded, final Function0 whenCollapsed) {
        this.state = state;
        this.whenExpanded = whenExpanded;
        this.whenCollapsed = whenCollapsed;
    }

    @Override
    public final Object invoke() {
        // Only one of the two callbacks runs per invoke, and the result is always Unit, whatever
        // the callback returned.
        if (this.state.expandResponseSection) {
            this.whenExpanded.invoke();
        }
        else {
            this.whenCollapsed.invoke();
        }
        return Unit.INSTANCE;
    }
}
