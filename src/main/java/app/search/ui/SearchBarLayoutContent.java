/*
 * Recompose-scope lambda that replays CategoryScreenKt.CategoryScreen with the captured modifier,
 * title, subtitle, padding and search view model, forwarding its stored changed and default masks.
 * The changed value given at invoke time is only cast to Number and then dropped, so the flags
 * depend on construction alone.
 */
package app.search.ui;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import app.search.viewmodel.SearchViewModel;

public final class SearchBarLayoutContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final PaddingValues themeSpec;
    public final SearchViewModel searchViewModel;
    /**
     * Changed mask captured with the arguments; it feeds the forwarded flags.
     */
    public final int changed;
    /**
     * Default-parameter mask passed as CategoryScreen's last argument.
     */
    public final int defaults;

    public SearchBarLayoutContent(Modifier modifier, String title, String subtitle, PaddingValues themeSpec, SearchViewModel searchViewModel, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.themeSpec = themeSpec;
        this.searchViewModel = searchViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The stored changed value gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so changed = 6 becomes 7.
        // defaults passes through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The screen renders into the composer passed at invoke time.
        CategoryScreenKt.CategoryScreen(this.modifier, this.title, this.subtitle, this.themeSpec, this.searchViewModel, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
