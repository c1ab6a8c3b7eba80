/*
 * Replays renderSuccess with a stored navigation state, mission config, optional category view
 * model, padding, list state, callbacks and modifier; only the Composer is supplied at call time.
 * Its fields and constructor order mirror NavStateRender, but it also keeps the flags and sets
 * their lowest bit.
 */
package app.search.ui;

import app.search.viewmodel.BaseNavigationViewModel.NavigationState;
import app.search.viewmodel.CategoryScreenViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import search.ui.MissionUiConfig;

import androidx.compose.foundation.layout.PaddingValues;

public final class SuccessRender implements Function2 {
    public final Modifier modifier;
    public final LazyListState strings;
    public final PaddingValues theme;
    /**
     * A snapshot taken at construction; later state emissions do not reach this instance.
     */
    public final NavigationState navState;
    public final Function1 onSelect;
    public final Function2 onAction;
    public final CategoryScreenViewModel categoryViewModel;
    public final MissionUiConfig config;
    public final int changedFlags;

    /**
     * Parameter order differs from field order: callers must pass config before navState and the
     * modifier last.
     */
    public SuccessRender(int changedFlags, MissionUiConfig config, NavigationState navState, CategoryScreenViewModel categoryViewModel, PaddingValues theme, LazyListState strings, Function1 onSelect, Function2 onAction, Modifier modifier) {
        this.modifier = modifier;
        this.strings = strings;
        this.theme = theme;
        this.navState = navState;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.categoryViewModel = categoryViewModel;
        this.config = config;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // Example: stored flags 8 become 9 before updateChangedFlags; the composer is the seventh
        // argument.
        NavScreens.renderSuccess(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.config, this.navState, this.categoryViewModel, this.theme, this.strings, composer, this.onSelect, this.onAction, this.modifier);
        return Unit.INSTANCE;
    }
}
