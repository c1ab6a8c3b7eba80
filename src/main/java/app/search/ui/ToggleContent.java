/*
 * Recompose-scope lambda that replays NavigationItemScreen.renderNavigationItem with the captured
 * modifier, navigation UI model, selected flag and toggle callback, plus the stored changed and
 * default masks. All fields are final, so each invoke draws the same item.
 */
package app.search.ui;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import navigation2.NavigationUiModel;
import androidx.compose.runtime.Composer;

public final class ToggleContent implements Function2 {
    public final Modifier modifier;
    public final NavigationUiModel navigationUiModel;
    public final boolean selected;
    /**
     * Handed to the item screen; this class does not call it.
     */
    public final Function1 onToggle;
    public final int changed;
    /**
     * Default-parameter mask forwarded unchanged as the render call's last argument.
     */
    public final int defaults;

    public ToggleContent(Modifier modifier, NavigationUiModel navigationUiModel, boolean selected, Function1 onToggle, int changed, int defaults) {
        this.modifier = modifier;
        this.navigationUiModel = navigationUiModel;
        this.selected = selected;
        this.onToggle = onToggle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The composer argument must be a Composer, or the cast throws before rendering.
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Flags come from the stored changed value with bit 0 set, so changed = 4 gives RecomposeScopeImplKt.updateChangedFlags(5).
        // The incoming changedObject is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavigationItemScreen.renderNavigationItem(this.modifier, this.navigationUiModel, this.selected, this.onToggle, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
