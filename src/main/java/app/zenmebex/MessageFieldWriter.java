/*
 * Captures a missions UI model, a modifier and an item-click handler, then renders
 * MissionsComposables.MissionsScreen with them on each invoke, using the Composer from the first
 * argument.
 */
package app.zenmebex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation2.MissionsUIModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class MessageFieldWriter implements Function2 {
    public final MissionsUIModel $uiModel;
    public final Modifier $modifier;
    public final Function2 $onItemClick;

    public MessageFieldWriter(MissionsUIModel uiModel, Modifier modifier, Function2 onItemClick, int changed) {
        $uiModel = uiModel;
        $modifier = modifier;
        $onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Neither the constructor's changed argument nor the second invoke argument is read, so
        // every call passes the same flags value.
        MissionsComposables.MissionsScreen($uiModel, $modifier, $onItemClick, composer,
                /*$changed:*/ RecomposeScopeImplKt.updateChangedFlags(57));
        return Unit.INSTANCE;
    }
}
