/*
 * Replays one PlpScreenKt.ProductList call with all twenty-four captured arguments on a given
 * Composer, returning Unit. The three trailing ints hold the captured call's two change-flag words
 * and its default mask. They are passed back so Compose treats changed and defaulted parameters
 * the same way it did for the first call.
 */
package app.plp;

import app.plp2.PlpUiState;
import app.plp2.SearchBanner;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import functions.ItemClickHandler;
import input.Callbacks;
import java.util.List;
import kotlin.Unit;
import layout.ThemeSpec;
import locale.LocaleDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PlpGridContent implements Function2 {
    public final Modifier modifier;
    public final ThemeSpec themeSpec;
    public final int columnCount;
    public final List items;
    public final SearchBanner searchBanner;
    public final LocaleDataProvider localeDataProvider;
    public final int scrollIndex;
    public final Callbacks callbacks;
    public final Function0 onRefresh;
    public final ItemClickHandler onItemClick;
    public final PlpUiState uiState;
    public final Function1 onFavouriteToggle;
    public final Function2 itemContent;
    public final Function0 onLoadMore;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final Function3 bannerContent;
    public final Function2 emptyContent;
    public final Function2 errorContent;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean showFilters;
    public final int totalCount;
    public final boolean showBanner;
    /**
     * changed and changed1 are the two flag words of the captured call, and defaults is the bit
     * mask of parameters left at their default values.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Many parameters share a type: five Function2 slots, two Function0 callbacks, four booleans
     * and three ints. A swapped argument compiles but quietly wires, for instance, footerContent
     * into the header slot or totalCount into scrollIndex.
     */
    public PlpGridContent(Modifier modifier, ThemeSpec themeSpec, int columnCount, List items, SearchBanner searchBanner, LocaleDataProvider localeDataProvider, int scrollIndex, Callbacks callbacks, Function0 onRefresh, ItemClickHandler onItemClick, PlpUiState uiState, Function1 onFavouriteToggle, Function2 itemContent, Function0 onLoadMore, Function2 headerContent, Function2 footerContent, Function3 bannerContent, Function2 emptyContent, Function2 errorContent, boolean isLoading, boolean isRefreshing, boolean showFilters, int totalCount, boolean showBanner, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.themeSpec = themeSpec;
        this.columnCount = columnCount;
        this.items = items;
        this.searchBanner = searchBanner;
        this.localeDataProvider = localeDataProvider;
        this.scrollIndex = scrollIndex;
        this.callbacks = callbacks;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.uiState = uiState;
        this.onFavouriteToggle = onFavouriteToggle;
        this.itemContent = itemContent;
        this.onLoadMore = onLoadMore;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.bannerContent = bannerContent;
        this.emptyContent = emptyContent;
        this.errorContent = errorContent;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.showFilters = showFilters;
        this.totalCount = totalCount;
        this.showBanner = showBanner;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets the lowest bit OR-ed in to force a rerun. changed1 goes
        // through updateChangedFlags without it, and defaults is passed as is. The argument order
        // must match ProductList's parameter list.
        PlpScreenKt.ProductList(this.modifier, this.themeSpec, this.columnCount, this.items, this.searchBanner, this.localeDataProvider, this.scrollIndex, this.callbacks, this.onRefresh, this.onItemClick, this.uiState, this.onFavouriteToggle, this.itemContent, this.onLoadMore, this.headerContent, this.footerContent, this.bannerContent, this.emptyContent, this.errorContent, this.isLoading, this.isRefreshing, this.showFilters, this.totalCount, this.showBanner, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
