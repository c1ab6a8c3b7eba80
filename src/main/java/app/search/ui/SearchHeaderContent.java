/*
 * Recompose-scope lambda that replays CategoryScreenKt.CategoryScaffold with the captured header
 * flag, title, category view model, modifier and padding. It returns Unit after forwarding
 * updateChangedFlags(1) as the flags.
 */
package app.search.ui;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import app.search.viewmodel.CategoryScreenViewModel;

public final class SearchHeaderContent implements Function2 {
    public final boolean showHeader;
    public final String title;
    public final CategoryScreenViewModel categoryScreenViewModel;
    public final Modifier modifier;
    public final PaddingValues themeSpec;

    public SearchHeaderContent(boolean showHeader, String title, CategoryScreenViewModel categoryScreenViewModel, Modifier modifier, PaddingValues themeSpec, int flags) {
        this.showHeader = showHeader;
        this.title = title;
        this.categoryScreenViewModel = categoryScreenViewModel;
        this.modifier = modifier;
        this.themeSpec = themeSpec;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags do not depend on the changed value given to invoke, which is only cast to
        // Number; a non-Number throws ClassCastException.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // All fields are final, so each replay renders the same title and view model.
        CategoryScreenKt.CategoryScaffold(this.showHeader, this.title, this.categoryScreenViewModel, this.modifier, this.themeSpec, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
