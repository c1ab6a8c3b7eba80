/*
 * Stores the query, modifier, navigation view model, padding values and two callbacks so the
 * selected-item screen can be re-rendered with only a Composer. invoke forwards them with the
 * stored flags plus the lowest bit.
 */
package app.search.ui;

import app.search.viewmodel.BaseNavigationViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

public final class SelectedItemComposable implements Function2 {
    public final String query;
    public final Modifier modifier;
    /**
     * Held as the base navigation view model type; any subtype is forwarded unchanged.
     */
    public final BaseNavigationViewModel viewModel;
    public final PaddingValues theme;
    public final Function1 onSelect;
    public final Function2 onAction;
    public final int changedFlags;

    public SelectedItemComposable(String query, Modifier modifier, BaseNavigationViewModel viewModel, PaddingValues theme, Function1 onSelect, Function2 onAction, int changedFlags) {
        this.query = query;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.theme = theme;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first,
                               Object second) {
        Composer composer = (Composer) first;
        // Example: stored flags 0x30 become 0x31 before updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // renderSelectedItem takes the composer before the flags, the reverse of several other
        // calls here.
        NavScreens.renderSelectedItem(this.query, this.modifier, this.viewModel, this.theme, this.onSelect, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
