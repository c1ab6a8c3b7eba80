/*
 * Recompose-scope lambda that replays DepartmentScreens.DepartmentBottomSheet with the captured
 * modifier, visibility flag, department list, click callback, list state and padding. It forwards
 * updateChangedFlags(1) whatever changed value it is given, and returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.PaddingValues;

public final class ResultsListContent implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final List departments;
    public final Function1 onDepartmentClick;
    public final LazyListState stringsSpec;
    public final PaddingValues themeSpec;

    public ResultsListContent(Modifier modifier, boolean visible, List departments, Function1 onDepartmentClick, LazyListState stringsSpec, PaddingValues themeSpec, int flags) {
        this.modifier = modifier;
        this.visible = visible;
        this.departments = departments;
        this.onDepartmentClick = onDepartmentClick;
        this.stringsSpec = stringsSpec;
        this.themeSpec = themeSpec;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Only bit 0 is set on the constant passed in; changedObject is read only for its Number
        // cast, so a non-Number throws ClassCastException.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go out in constructor order, with the composer and flags last.
        DepartmentScreens.DepartmentBottomSheet(this.modifier, this.visible, this.departments, this.onDepartmentClick, this.stringsSpec, this.themeSpec, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
