/*
 * Acts as a restart lambda for PlpFilterSheet.FilterSection. It holds the group header, selection
 * state, enabled and selected flags, the filter list, three callbacks, locale data and items. It
 * replays that call in the same argument order with the Composer it receives.
 */
package unnamed;

import app.ui.components.FilterGroup;
import app.ui.components.FiltersState;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import androidx.compose.runtime.Composer;

public final class PlpContentRenderer implements Function2{
    public final FilterGroup header;

    public final FiltersState.SelectionState config;

    public final boolean enabled;

    /**
     * Immutable list type, so FilterSection gets filters that cannot be changed through this
     * reference.
     */
    public final kotlinx.collections.immutable.ImmutableList filters;

    public final Function2 onChange;

    public final Function1 onSelect;

    public final Function2 onAction;

    public final boolean selected;

    public final LocaleDataProvider localeData;

    public final List items;

    public PlpContentRenderer(FilterGroup header, FiltersState.SelectionState config, boolean enabled, kotlinx.collections.immutable.ImmutableList filters, Function2 onChange, Function1 onSelect, Function2 onAction, boolean selected, LocaleDataProvider localeData, List items, int flags) {
    super();
    this.header = header;
    this.config = config;
    this.enabled = enabled;
    this.filters = filters;
    this.onChange = onChange;
    this.onSelect = onSelect;
    this.onAction = onAction;
    this.selected = selected;
    this.localeData = localeData;
    this.items = items;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    ((Integer) arg2).getClass();
    // The mask is the constant 1, not a stored value. Under the check PlpFilterLambda uses, (1 &
    // 3) != 2 holds, so a body guarded that way executes rather than skips.
    int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
    PlpFilterSheet.FilterSection(header, config, enabled, filters, onChange, onSelect, onAction, selected, localeData, items, composer, key);
    return Unit.INSTANCE;
    }
}
