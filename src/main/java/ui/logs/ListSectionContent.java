/*
 * Restart lambda that calls LogListScreens.ShowLogList again with the captured padding, option
 * list, confirm callback, label and action.
 */
package ui.logs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListSectionContent implements Function2 {
    public final Function1 $action;
    public final String $label;
    public final Function1 $onConfirm;
    public final List $options;
    public final PaddingValues $state;
    public final int $$changed;

    /**
     * The PaddingValues argument is stored in $state; the first Function1 becomes $onConfirm and
     * the second becomes $action.
     */
    public ListSectionContent(PaddingValues themeSpec, List list, Function1 function1, String str, Function1 function12, int $i) {
        this.$state = themeSpec;
        this.$options = list;
        this.$onConfirm = function1;
        this.$label = str;
        this.$action = function12;
        this.$$changed = $i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Passes the stored $$changed, with its low bit set by | 1, through updateChangedFlags;
        // the Integer argument is read and discarded.
        LogListScreens.ShowLogList(this.$state, this.$options, this.$onConfirm, this.$label, this.$action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
