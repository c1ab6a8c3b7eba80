/*
 * Two composable re-entry bodies share one Function2, selected by kind. Kind 0 renders an
 * expandable sub-category item with its click callback. Any other kind renders the navigation
 * routes for a manager and padding values.
 */
package app.search.ui;

import app.navigation3.NavigationScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation2.NavigationUiModel;

import navigation3.NavigationManager;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

public final class ParamActionRunner implements Function2 {
    /**
     * Stored as given; first and second must match the types that its branch casts to.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ParamActionRunner(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
        case 0: {
            NavigationUiModel item = (NavigationUiModel) this.first;
            Function1 onClick = (Function1) this.second;
            Composer composer = (Composer) first;
            // Flags derive from 9 here and from 1 in the other branch; each is fixed, whatever
            // arguments come in.
            ExpandableSubCategory.expandableSubCategoryItem(item, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
            return Unit.INSTANCE;
        }
        default: {
            NavigationManager manager = (NavigationManager) this.first;
            PaddingValues theme = (PaddingValues) this.second;
            Composer composer = (Composer) first;
            NavigationScreens.navigationRoutes(manager, theme, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        }
    }
}
