/*
 * Stores every argument of the departments screen content composable so it can be invoked again
 * with only a Composer. invoke passes them in order, with adjusted changed flags and the stored
 * defaults value.
 */
package app.search.ui;

import app.search.viewmodel.SearchViewModel;

import core.Pair2;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

import java.util.List;

public final class DepartmentsComposable implements Function2 {
    public final Modifier modifier;
    public final List departments;
    public final Pair2 pair;
    public final Function1 onDepartmentClick;
    public final PaddingValues theme;
    public final SearchViewModel viewModel;
    public final Function1 onSearch;
    public final int changedFlags;
    /**
     * Forwarded unchanged as the last argument, after the flags.
     */
    public final int defaults;

    public DepartmentsComposable(Modifier modifier, List departments, Pair2 pair, Function1 onDepartmentClick, PaddingValues theme, SearchViewModel viewModel, Function1 onSearch, int changedFlags, int defaults) {
        this.modifier = modifier;
        this.departments = departments;
        this.pair = pair;
        this.onDepartmentClick = onDepartmentClick;
        this.theme = theme;
        this.viewModel = viewModel;
        this.onSearch = onSearch;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only the Composer is read from the arguments; the flags are rebuilt from the stored
        // value.
        Composer composer = (Composer) first;
        // Example: stored 6 becomes 7 before normalising.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DepartmentsScreen.departmentsScreenContent(this.modifier, this.departments, this.pair, this.onDepartmentClick, this.theme, this.viewModel, this.onSearch, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
