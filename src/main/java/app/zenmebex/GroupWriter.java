/*
 * Re-runs MissionsComposables.MissionsGrid with a UI model, modifier, click handler and flags
 * value that are all fixed at construction. invoke takes the Composer from its first argument and
 * does not read the second.
 */
package app.zenmebex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation2.MissionsUIModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class GroupWriter implements Function2 {
    public final MissionsUIModel $uiModel;
    public final Modifier $modifier;
    public final Function2 $onItemClick;
    public final int $$changed;

    public GroupWriter(MissionsUIModel uiModel, Modifier modifier, Function2 onItemClick, int changed) {
        $uiModel = uiModel;
        $modifier = modifier;
        $onItemClick = onItemClick;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The stored flags get their low bit set before updateChangedFlags, so a stored 4 is
        // passed on as updateChangedFlags(5).
        MissionsComposables.MissionsGrid($uiModel, $modifier, $onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
