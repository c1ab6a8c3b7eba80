/*
 * Restart lambda that calls LogListScreens.ShowLogScreen again with its captured values: the log
 * options, the delete, full-delete and saved-path callbacks, the confirm-state updater, the saved
 * path, the confirm callback and the modifier.
 */
package ui.logs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import modifier.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListContent implements Function2 {
    public final Function1 $onConfirm;
    public final Function0 $onDelete;
    public final Function0 $onFullDelete;
    public final List $options;
    public final String $savedPath;
    public final Function0 $savedPathLaunch;
    public final Function1 $updateDeleteConfirmState;
    public final Modifier $modifier;

    /**
     * Argument order differs from field order. The three Function0 values become delete, full
     * delete and saved-path launch, and the two Function1 values become the confirm-state updater
     * and the confirm callback.
     */
    public ListContent(List list, Function0 function0, Function0 function02, Function0 function03, Function1 function1, String str, Function1 function12, Modifier modifier, int $i) {
        this.$options = list;
        this.$onDelete = function0;
        this.$onFullDelete = function02;
        this.$savedPathLaunch = function03;
        this.$updateDeleteConfirmState = function1;
        this.$savedPath = str;
        this.$onConfirm = function12;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Flags are built from the constant 1 alone, so no stored changed value reaches the call.
        LogListScreens.ShowLogScreen(this.$options, this.$onDelete, this.$onFullDelete, this.$savedPathLaunch, this.$updateDeleteConfirmState, this.$savedPath, this.$onConfirm, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
