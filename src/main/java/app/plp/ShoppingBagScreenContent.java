/*
 * Captures the full argument set of a PlpScreenKt.PlpContent call and replays it as a composable
 * lambda. The constructor copies each argument into a final field at the same position. invoke
 * then passes every field back to PlpContent in that order, followed by the composer and a fixed
 * flag value. Nothing is transformed on the way; the class only carries state between construction
 * and invocation.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.cms.modules.ContentModule;
import app.functions.ItemClickHandler;
import app.layout.LayoutSpec;
import app.locale.LocaleDataProvider;
import app.plp2.PlpState;
import app.plp2.PlpUiState;
import app.style.ThemeSpec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShoppingBagScreenContent implements Function2<Composer, Integer, Unit> {
    public final PlpState state;
    public final boolean enabled;
    public final Modifier modifier;
    public final ThemeSpec style;
    public final LayoutSpec dimens;
    public final LocaleDataProvider palette;
    /**
     * An int passed straight through; it is not checked or clamped here.
     */
    public final int index;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final ItemClickHandler onRefresh;
    public final Function0 onDismiss;
    public final PlpUiState uiModel;
    public final Function1 onSelect;
    public final boolean isLoading;
    public final Function1 onBack;
    public final Function1 onRetry;
    public final Function0 onShare;
    public final Function1 onItemClick;
    public final Function0 onFavourite;
    public final Function2 content;
    public final Function2 header;
    public final Function2 footer;
    public final String title;
    public final Function1 onApply;
    public final Function2 trailing;
    public final Function0 onMore;
    public final Function3 slot;
    public final Function2 actions;
    public final boolean isCompact;
    public final Function1 labelProvider;
    /**
     * Passed through as is; this class never reads the list's size or contents.
     */
    public final List items;
    public final boolean isExpanded;
    public final ContentModule priceHistory;
    public final Function2 placeholder;
    public final boolean isSelected;
    /**
     * Forwarded unchanged; no range check happens here, so a zero or negative value reaches
     * PlpContent as given.
     */
    public final int spanCount;
    public final boolean isVisible;
    /**
     * Many neighbouring parameters share a type, such as onClick and onLongClick (Function0),
     * onBack and onRetry (Function1), and content, header and footer (Function2). Swapping two of
     * them at a call site compiles but sends each value to the wrong PlpContent parameter.
     */
    public ShoppingBagScreenContent(PlpState state, boolean enabled, Modifier modifier, ThemeSpec style, LayoutSpec dimens, LocaleDataProvider palette, int index, Function0 onClick, Function0 onLongClick, ItemClickHandler onRefresh, Function0 onDismiss, PlpUiState uiModel, Function1 onSelect, boolean isLoading, Function1 onBack, Function1 onRetry, Function0 onShare, Function1 onItemClick, Function0 onFavourite, Function2 content, Function2 header, Function2 footer, String title, Function1 onApply, Function2 trailing, Function0 onMore, Function3 slot, Function2 actions, boolean isCompact, Function1 labelProvider, List items, boolean isExpanded, ContentModule priceHistory, Function2 placeholder, boolean isSelected, int spanCount, boolean isVisible, int defaults) {
        // Assignments follow the parameter list one to one. Adding a parameter to PlpContent needs
        // a field, an assignment and an argument in invoke, all at the same position.
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
        this.style = style;
        this.dimens = dimens;
        this.palette = palette;
        this.index = index;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.uiModel = uiModel;
        this.onSelect = onSelect;
        this.isLoading = isLoading;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onShare = onShare;
        this.onItemClick = onItemClick;
        this.onFavourite = onFavourite;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.title = title;
        this.onApply = onApply;
        this.trailing = trailing;
        this.onMore = onMore;
        this.slot = slot;
        this.actions = actions;
        this.isCompact = isCompact;
        this.labelProvider = labelProvider;
        this.items = items;
        this.isExpanded = isExpanded;
        this.priceHistory = priceHistory;
        this.placeholder = placeholder;
        this.isSelected = isSelected;
        this.spanCount = spanCount;
        this.isVisible = isVisible;
    }
    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The flags are the fixed constant 1, so PlpContent gets the same flags on every
        // invocation whatever changed value is passed in.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must mirror PlpContent's parameter list exactly, with the composer
        // and flags last, after isVisible.
        PlpScreenKt.PlpContent(this.state, this.enabled, this.modifier, this.style, this.dimens, this.palette, this.index, this.onClick, this.onLongClick, this.onRefresh, this.onDismiss, this.uiModel, this.onSelect, this.isLoading, this.onBack, this.onRetry, this.onShare, this.onItemClick, this.onFavourite, this.content, this.header, this.footer, this.title, this.onApply, this.trailing, this.onMore, this.slot, this.actions, this.isCompact, this.labelProvider, this.items, this.isExpanded, this.priceHistory, this.placeholder, this.isSelected, this.spanCount, this.isVisible, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
