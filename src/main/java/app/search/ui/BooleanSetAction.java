/*
 * Adapts the search view model's focus handler to a one-argument callback; the argument is unboxed
 * as a Boolean, so null or a non-Boolean throws.
 */
package app.search.ui;

import app.search.viewmodel.SearchViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanSetAction implements Function1 {
    public final SearchViewModel viewModel;

    public BooleanSetAction(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first) {
        viewModel.onSearchFocusChanged(((Boolean) first).booleanValue());
        return Unit.INSTANCE;
    }
}
