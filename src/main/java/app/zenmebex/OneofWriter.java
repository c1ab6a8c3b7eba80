/*
 * Re-runs MissionsComposables.MissionItem for one item, passing both a flags value and a defaults
 * mask captured at construction, with the Composer taken from invoke's first argument.
 */
package app.zenmebex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation2.MissionUIItemModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class OneofWriter implements Function2 {
    public final MissionUIItemModel $item;
    public final Modifier $modifier;
    public final Function2 $onItemClick;
    public final int $$changed;
    public final int $$default;

    /**
     * The parameter order differs from both the field order and MissionItem's order, so callers
     * pass flags and defaults first, then item, handler and modifier.
     */
    public OneofWriter(int changed, int defaults, MissionUIItemModel item, Function2 onItemClick, Modifier modifier) {
        $item = item;
        $modifier = modifier;
        $onItemClick = onItemClick;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Only $$changed gets bit 0 set and goes through updateChangedFlags; $$default is passed
        // on unchanged.
        MissionsComposables.MissionItem($item, $modifier, $onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
