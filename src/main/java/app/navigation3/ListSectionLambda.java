/*
 * Calls StoreScreenKt.AppBarSettingsIcon again with a Function1, two Function0 values and a
 * SettingsDropdownMenuViewModel when invoked with a Composer and an int that it ignores.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.settings.dropdownmenu.SettingsDropdownMenuViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    public final Function1 onClick;
    public final Function0 items;
    public final Function0 selected;
    public final SettingsDropdownMenuViewModel config;
    /**
     * The trailing changedFlags argument is not kept in any field.
     */
    public ListSectionLambda(Function1 onClick1, Function0 items, Function0 selected, SettingsDropdownMenuViewModel config, int changedFlags) {
        this.onClick = onClick1;
        this.items = items;
        this.selected = selected;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 1, so every invocation passes the same derived value.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreScreenKt.AppBarSettingsIcon(this.onClick, this.items, this.selected, this.config, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
