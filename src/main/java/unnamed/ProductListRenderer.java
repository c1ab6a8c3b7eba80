/*
 * Compose restart lambda for the whole filter sheet. It keeps fifteen captured values and passes
 * them, together with the Composer from its first argument, to PlpFilterSheetKt.FilterSheet on
 * each invocation.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.components.FiltersState;
import java.util.List;
import androidx.compose.runtime.Composer;
import l40.LocaleDataProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductListRenderer implements Function2 {
    public final FiltersState state;
    public final kotlinx.collections.immutable.ImmutableList stateHolder;
    /**
     * Several fields share a type (four Function0, three Function1, two Function2), so swapping
     * two of them still compiles but wires the wrong callback.
     */
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final Function1 onRetry;
    public final Function2 content;
    public final Function1 header;
    public final Function1 footer;
    public final Function0 onScroll;
    public final Function0 onLoad;
    public final Function0 onRefresh;
    public final Function2 emptyContent;
    public final boolean enabled;
    public final LocaleDataProvider theme;
    public final List items;

    /**
     * The captured values are stored and later passed in constructor order. Each position must
     * match FilterSheet's parameter order, and the final changed value is not kept.
     */
    public ProductListRenderer(FiltersState state, kotlinx.collections.immutable.ImmutableList stateHolder, Function0 onSelect, Function0 onDismiss, Function1 onRetry, Function2 content, Function1 header, Function1 footer, Function0 onScroll, Function0 onLoad, Function0 onRefresh, Function2 emptyContent, boolean enabled, LocaleDataProvider theme, List items, int changed) {
        this.state = state;
        this.stateHolder = stateHolder;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.onScroll = onScroll;
        this.onLoad = onLoad;
        this.onRefresh = onRefresh;
        this.emptyContent = emptyContent;
        this.enabled = enabled;
        this.theme = theme;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer, and p1 must be a non-null Number, or the cast or the unboxing
        // throws.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The key handed on is RecomposeScopeImplKt.updateChangedFlags(1) on every call, whatever int arrives in p1.
        int key = RecomposeScopeImplKt.updateChangedFlags(1);
        PlpFilterSheetKt.FilterSheet(this.state, this.stateHolder, this.onSelect, this.onDismiss, this.onRetry, this.content, this.header, this.footer, this.onScroll, this.onLoad, this.onRefresh, this.emptyContent, this.enabled, this.theme, this.items, composer, key);
        return Unit.INSTANCE;
    }
}
