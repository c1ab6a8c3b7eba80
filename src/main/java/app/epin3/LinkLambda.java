/*
 * Composer callback that calls EpinCodeInput with the theme, UI state, text and link-click handler
 * captured at construction.
 */
package app.epin3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import h2.ShoppingBagContent;

import app.action.EPinViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkLambda implements Function2 {
    public LinkLambda(ShoppingBagContent theme, EPinViewModel.EPinState uiState, String text, Function1 onLinkClick, int changed) {
        this.theme = theme;
        this.uiState = uiState;
        this.text = text;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
    }

    public final ShoppingBagContent theme;
    public final EPinViewModel.EPinState uiState;
    public final String text;
    public final Function1 onLinkClick;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Bit 1 is ORed into the stored flags before updateChangedFlags converts them. The Integer
        // argument is only type-checked, so the caller's flags never reach EpinCodeInput.
        EpinScreenKt.EpinCodeInput(
            theme, uiState, text, onLinkClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
