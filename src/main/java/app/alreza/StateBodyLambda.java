/*
 * Supplier that returns the subtitle of the HeroNavUiState in the captured state. It reads the
 * state on each call, so it follows later updates to the state.
 */
package app.alreza;

import kotlin.jvm.functions.Function0;
import navigation3.HeroNavUiState;
import androidx.compose.runtime.MutableState;

public final class StateBodyLambda implements Function0 {
    public final MutableState $state$delegate;

    public StateBodyLambda(MutableState stateDelegate) {
        this.$state$delegate = stateDelegate;
    }

    @Override
    public final Object invoke() {
        return ((HeroNavUiState) this.$state$delegate.getValue()).subtitle;
    }
}
