/*
 * Holds the arguments of SheetHost.sheetContent for a settings dropdown and replays that call when
 * Compose invokes it with a composer. The changed flags sent on are fixed. Each invoke therefore
 * redraws from the menu id, the four callbacks and the view model stored at construction.
 */
package app.alreza;

import app.settings.dropdownmenu.SettingsDropdownMenuViewModel;
import app.settings.menu.SettingsMenuId;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainContentComposable implements Function2 {
    public final SettingsMenuId menuId;
    public final Function0 onDismiss;
    public final Function1 onItemSelected;
    public final Function0 onRefresh;
    public final Function0 onExpand;
    /**
     * The view model reference is passed through as stored; this class reads nothing from it.
     */
    public final SettingsDropdownMenuViewModel viewModel;

    public MainContentComposable(SettingsMenuId menuId, Function0 onDismiss, Function1 onItemSelected, Function0 onRefresh,
            Function0 onExpand, SettingsDropdownMenuViewModel viewModel, int bits) {
        this.menuId = menuId;
        this.onDismiss = onDismiss;
        this.onItemSelected = onItemSelected;
        this.onRefresh = onRefresh;
        this.onExpand = onExpand;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed bits come from RecomposeScopeImplKt.updateChangedFlags(385), not from changedArg.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(385);
        // Arguments follow the constructor order, with the composer and flags appended; changedArg
        // only passes the Integer cast.
        SheetHost.sheetContent(menuId, onDismiss, onItemSelected, onRefresh, onExpand, viewModel, composer, changedBits);
        return Unit.INSTANCE;
    }
}
