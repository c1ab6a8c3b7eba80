/*
 * Composable body for a navigation screen that, when the composer does not skip, registers three
 * effects and then renders the current navigation state. An id effect is keyed on generatedId and
 * rebuilt when the view model or the id changes. An initial-load effect and a disposable effect
 * are keyed on Unit and built from the list state and the view model. The view model's state flow
 * is collected as Compose state and passed, with the other stored values, to renderNavState.
 */
package app.search.ui;

import app.search.viewmodel.BaseNavigationViewModel;
import app.search.viewmodel.BaseNavigationViewModel.NavigationState;
import app.search.viewmodel.CategoryScreenViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.Effects;

import androidx.compose.foundation.layout.PaddingValues;

import ui.effects.StateCollector;

public final class NavScreenContent implements Function2 {
    public final String generatedId;
    public final BaseNavigationViewModel viewModel;
    public final LazyListState strings;
    public final Modifier modifier;
    public final PaddingValues theme;
    public final Function1 onSelect;
    public final Function2 onAction;

    public NavScreenContent(String generatedId, BaseNavigationViewModel viewModel, LazyListState strings, Modifier modifier, PaddingValues theme, Function1 onSelect, Function2 onAction) {
        this.generatedId = generatedId;
        this.viewModel = viewModel;
        this.strings = strings;
        this.modifier = modifier;
        this.theme = theme;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean modelChanged = composer.changedInstance(this.viewModel);
            // A single | keeps both changed calls running every time; each one reads a composer
            // slot, and short-circuiting would shift the slots read later.
            boolean idChanged = modelChanged | composer.changed(this.generatedId);
            Object idEffect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (idChanged || idEffect == empty) {
                idEffect = new IdChangedEffect(this.viewModel, this.generatedId, null);
                composer.updateRememberedValue(idEffect);
            }
            // Keyed on generatedId, so a new id gives this effect a new key, unlike the two
            // effects below, which are keyed on Unit.
            Effects.launchedEffect(this.generatedId, composer, (Function2) idEffect);
            Unit unit = Unit.INSTANCE;
            boolean loadChanged = composer.changed(this.strings) | composer.changedInstance(this.viewModel);
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new InitialLoadEffect(this.strings, this.viewModel, null);
                composer.updateRememberedValue(loadEffect);
            }
            // Unit never changes, so this effect's key stays the same across recompositions even
            // when the remembered block is replaced.
            Effects.launchedEffect(unit, composer, (Function2) loadEffect);
            boolean disposeChanged = composer.changedInstance(this.viewModel) | composer.changed(this.strings);
            Object disposer = composer.rememberedValue();
            if (disposeChanged || disposer == empty) {
                disposer = new NavigationDisposer(this.viewModel, this.strings);
                composer.updateRememberedValue(disposer);
            }
            Effects.disposableEffect(unit, (Function1) disposer, composer);
            NavigationState state = (NavigationState) StateCollector.collectAsState(this.viewModel.state, composer).getValue();
            // A view model of any other subtype yields null here, which renderNavState receives as
            // no category view model.
            CategoryScreenViewModel categoryViewModel = this.viewModel instanceof CategoryScreenViewModel ? (CategoryScreenViewModel) this.viewModel : null;
            // The flags passed here are 0, not derived from changed.
            NavScreens.renderNavState(0, this.viewModel.missionConfig, state, categoryViewModel, this.theme, this.strings, composer, this.onSelect, this.onAction, this.modifier);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
