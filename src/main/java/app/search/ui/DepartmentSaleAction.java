/*
 * Serves two callbacks through one Function2, selected by constructor. Kind 0 re-enters the
 * department row composable with a Composer. Kind 1 takes a Float as its first argument and
 * launches a coroutine that runs a navigation transition block with that value, the state holder
 * and the target.
 */
package app.search.ui;

import app.navigation.types.NavTarget;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import navigation2.NavigationUiModel;

import router.NavigationTransitions;

import androidx.compose.runtime.Composer;

import state.StateHolder;

public final class DepartmentSaleAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Only the row constructor sets this; for kind 1 it stays 0 and is never read.
     */
    private int changedFlags;

    public DepartmentSaleAction(CoroutineScope scope, StateHolder holder, NavTarget target) {
        kind = 1;
        this.first = scope;
        this.second = holder;
        this.third = target;
    }

    public DepartmentSaleAction(Modifier modifier, NavigationUiModel item, Function1 onClick, int changedFlags) {
        kind = 0;
        this.first = modifier;
        this.second = item;
        this.third = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first,
                               Object second) {
        switch (kind) {
        case 0: {
            Modifier modifier = (Modifier) this.first;
            NavigationUiModel item = (NavigationUiModel) this.second;
            Function1 onClick = (Function1) this.third;
            Composer composer = (Composer) first;
            // OR-ing 1 sets the lowest flag bit before normalising, e.g. stored 0x10 becomes 0x11.
            DepartmentsScreen.departmentRow(modifier, item, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return Unit.INSTANCE;
        }
        default: {
            CoroutineScope scope = (CoroutineScope) this.first;
            StateHolder holder = (StateHolder) this.second;
            NavTarget target = (NavTarget) this.third;
            float floatValue = (Float) first;
            // Mask 3 marks the first two launch parameters as defaulted, so the null context and
            // start fall back to launch's defaults; launch returns at once, and the block runs in
            // the scope.
            BuildersKt.launch$default(scope, null, null, new NavigationTransitions.LaunchBlock(floatValue, holder, target, null), 3, null);
            return Unit.INSTANCE;
        }
        }
    }
}
