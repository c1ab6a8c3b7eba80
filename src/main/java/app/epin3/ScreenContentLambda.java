/*
 * Composer callback that calls EpinContent with the UI state, the terms, secondary and button
 * handlers, the URL string and the snackbar callback, all captured at construction. The composer
 * comes from the first invoke argument, and the second argument is only checked to be an Integer.
 */
package app.epin3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.action.EPinViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
    /**
     * The trailing int is not assigned to any field.
     */
    public ScreenContentLambda(EPinViewModel.EPinState uiState, Function0 onTermsClick, Function0 onSecondaryClick, Function1 onButtonClick, String url, Function3 onSnackbar, int changed) {
        this.uiState = uiState;
        this.onTermsClick = onTermsClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onButtonClick = onButtonClick;
        this.url = url;
        this.onSnackbar = onSnackbar;
    }

    public final EPinViewModel.EPinState uiState;
    public final Function0 onTermsClick;
    public final Function0 onSecondaryClick;
    /**
     * Unlike the two Function0 handlers, this one takes one argument.
     */
    public final Function1 onButtonClick;
    /**
     * Passed as the fifth argument of EpinContent, between the button handler and the snackbar
     * callback.
     */
    public final String url;
    public final Function3 onSnackbar;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), so the flags are the same on every call regardless of the value
        // given at construction.
        EpinScreenKt.EpinContent(
            uiState,
            onTermsClick,
            onSecondaryClick,
            onButtonClick,
            url,
            onSnackbar,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}
