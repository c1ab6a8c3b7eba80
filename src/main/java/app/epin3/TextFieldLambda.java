/*
 * Composer callback that calls StatusSection with the UI state, text and text-change handler
 * captured at construction.
 */
package app.epin3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.action.EPinViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public TextFieldLambda(EPinViewModel.EPinState uiState, String text, Function1 onTextChanged, int changed) {
        this.uiState = uiState;
        this.text = text;
        this.onTextChanged = onTextChanged;
        this.changed = changed;
    }

    public final EPinViewModel.EPinState uiState;
    public final String text;
    public final Function1 onTextChanged;
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get bit 1 ORed in and pass through updateChangedFlags. The Integer
        // given to invoke is only checked for type, so the caller's flags are not used.
        EpinScreenKt.StatusSection(
            uiState, text, onTextChanged, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
