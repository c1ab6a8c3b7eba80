/*
 * Composable body for the app bar. It reads the app bar type, title and banner flag from shared
 * states, builds or reuses five callbacks, and hands them with the captured click handlers to
 * AppBarComponents.AppBarScaffold. Each callback is kept in a remembered slot and rebuilt only
 * when the inputs it captures change, so the scaffold sees stable instances across recompositions.
 * When Compose reports nothing to do, the whole body is skipped.
 */
package app.alreza;

import app.navigation3.AppBarComponents;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import navigation3.AppBarType;
import navigation3.NavigationManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScanResultComposable implements Function2 {
    public final boolean showAppBar;
    public final Function0 onBack;
    public final Function1 onMenuSelected;
    public final Function0 onSettingsClick;
    public final Function1 onSearchChanged;
    public final Function0 onCartClick;
    public final Function0 onProfileClick;
    public final Function0 onHelpClick;
    public final long barColour;
    public final Function0 onSearchClick;
    public final NavigationManager navigationManager;
    public final Function1 onNavigate;
    public final MutableState screenState;
    public final Function1 onSelect;
    public final Function1 onTextChanged;
    public final MutableState appBarTypeState;
    public final MutableState titleState;
    public final MutableState showBannerState;

    public ScanResultComposable(boolean showAppBar, Function0 onBack, Function1 onMenuSelected, Function0 onSettingsClick,
            Function1 onSearchChanged, Function0 onCartClick, Function0 onProfileClick, Function0 onHelpClick, long barColour,
            Function0 onSearchClick, NavigationManager navigationManager, Function1 onNavigate, MutableState screenState,
            Function1 onSelect, Function1 onTextChanged, MutableState appBarTypeState, MutableState titleState,
            MutableState showBannerState) {
        this.showAppBar = showAppBar;
        this.onBack = onBack;
        this.onMenuSelected = onMenuSelected;
        this.onSettingsClick = onSettingsClick;
        this.onSearchChanged = onSearchChanged;
        this.onCartClick = onCartClick;
        this.onProfileClick = onProfileClick;
        this.onHelpClick = onHelpClick;
        this.barColour = barColour;
        this.onSearchClick = onSearchClick;
        this.navigationManager = navigationManager;
        this.onNavigate = onNavigate;
        this.screenState = screenState;
        this.onSelect = onSelect;
        this.onTextChanged = onTextChanged;
        this.appBarTypeState = appBarTypeState;
        this.titleState = titleState;
        this.showBannerState = showBannerState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // shouldExecute gets whether the low two bits differ from 2, plus the low bit. For
        // example, flags 6 give 6 & 3 == 2 and pass false and 0, while flags 5 pass true and 1.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Reading these states inside the body subscribes this lambda to them, so a change in
            // any of them recomposes it.
            AppBarType value = (AppBarType) appBarTypeState.getValue();
            String value1 = (String) titleState.getValue();
            boolean booleanValue = (Boolean) showBannerState.getValue();
            Function0 onSettings = this.onSettingsClick;
            boolean changedSettings = composer.changed(onSettings);
            // The remembered slots are read in a fixed order: settings, banner, reload, select,
            // text. Reordering or conditionally skipping one would make later reads return another
            // slot's value.
            Object o3 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new ChainedAction is built on first composition, when the slot holds the empty
            // marker, or when onSettingsClick changed. Otherwise the stored wrapper is reused.
            if (changedSettings || o3 == empty) {
                o3 = new ChainedAction(0, onSettings);
                composer.updateRememberedValue(o3);
            }
            Function0 settingsChain = (Function0) o3;
            Object o4 = composer.rememberedValue();
            // The banner supplier captures nothing, so it is created once and then kept.
            if (o4 == empty) {
                o4 = new LatestValueLambda(0);
                composer.updateRememberedValue(o4);
            }
            Function0 heroNavItemProvider = (Function0) o4;
            NavigationManager navigationManager = this.navigationManager;
            boolean changedNav = composer.changedInstance(navigationManager);
            Function1 onNavigate = this.onNavigate;
            // The checks are joined with | rather than ||, so every changed call runs and consumes
            // its slot even after an earlier one returns true.
            boolean changedNavAndTarget = changedNav | composer.changed(onNavigate);
            MutableState screenState = this.screenState;
            boolean changedScreen = changedNavAndTarget | composer.changed(screenState);
            Object o5 = composer.rememberedValue();
            // ReloadAction is rebuilt when the navigation manager, the navigate callback or the
            // screen state changed.
            if (changedScreen || o5 == empty) {
                o5 = new ReloadAction(navigationManager, onNavigate, screenState);
                composer.updateRememberedValue(o5);
            }
            Function0 reloadAction = (Function0) o5;
            Function1 onSelect = this.onSelect;
            // SelectedTextAction depends only on onSelect and the screen state, so a new
            // navigation manager does not rebuild it.
            boolean changedSelect = composer.changed(onSelect) | composer.changed(screenState);
            Object o6 = composer.rememberedValue();
            if (changedSelect || o6 == empty) {
                o6 = new SelectedTextAction(onSelect, screenState);
                composer.updateRememberedValue(o6);
            }
            Function0 selectAction = (Function0) o6;
            Function1 onTextChangedLocal = this.onTextChanged;
            boolean changedText = composer.changed(onTextChangedLocal) | composer.changed(screenState);
            Object o8 = composer.rememberedValue();
            if (changedText || o8 == empty) {
                o8 = new ChangeTextAction(onTextChangedLocal, screenState);
                composer.updateRememberedValue(o8);
            }
            Function0 textAction = (Function0) o8;
            // Passes 0 as the scaffold's changed flags rather than deriving them from intValue.
            AppBarComponents.AppBarScaffold(value, value1, booleanValue, showAppBar, onBack, onMenuSelected, settingsChain,
                    onSearchChanged, onCartClick, onProfileClick, onHelpClick, heroNavItemProvider, barColour, onSearchClick,
                    reloadAction, selectAction, textAction, composer, 0);
        } else {
            // On skip, no state is read and no remembered slot is touched; the earlier output
            // stays.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
