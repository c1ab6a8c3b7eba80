/*
 * Stores the arguments for ProductComposablesKt.ProductActions so that call can be replayed as a
 * (Composer, changed) lambda. Nineteen fields, config through singleLine, are forwarded as values
 * in constructor order. minWidth and padding are instead turned into the two changed masks on each
 * invoke. elevation goes last, after the composer and both masks.
 */
package app.product;

import app.pdp.state2.ButtonState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import icons.IconSpec;
import androidx.compose.runtime.Composer;
import app.size.StockOption;

// Composable block delegating to ProductComposablesKt.ProductActions
public final class ConfigurableChipBlock implements Function2 {
    public final StockOption config;
    public final boolean loading;
    public final boolean compact;
    public final boolean bordered;
    public final ButtonState borderStyle;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final String label;
    public final boolean selected;
    public final Function1 onChange;
    public final IconSpec icon;
    public final boolean enabled;
    public final boolean checked;
    public final boolean expanded;
    public final boolean readOnly;
    public final String hint;
    public final int maxLines;
    public final String prefix;
    public final boolean singleLine;
    /**
     * Read only in invoke, as the raw first changed mask; it is not forwarded as a value.
     */
    public final int minWidth;
    /**
     * Read only in invoke, as the raw second changed mask.
     */
    public final int padding;
    /**
     * Forwarded as the final argument of ProductActions, after the two masks.
     */
    public final int elevation;

    public ConfigurableChipBlock(StockOption config, boolean loading, boolean compact,
                                 boolean bordered, ButtonState borderStyle, Function0 onClick,
                                 Function0 onLongClick, String label, boolean selected,
                                 Function1 onChange, IconSpec icon, boolean enabled,
                                 boolean checked, boolean expanded, boolean readOnly,
                                 String hint, int maxLines, String prefix,
                                 boolean singleLine, int minWidth, int padding, int elevation) {
        this.config = config;
        this.loading = loading;
        this.compact = compact;
        this.bordered = bordered;
        this.borderStyle = borderStyle;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.label = label;
        this.selected = selected;
        this.onChange = onChange;
        this.icon = icon;
        this.enabled = enabled;
        this.checked = checked;
        this.expanded = expanded;
        this.readOnly = readOnly;
        this.hint = hint;
        this.maxLines = maxLines;
        this.prefix = prefix;
        this.singleLine = singleLine;
        this.minWidth = minWidth;
        this.padding = padding;
        this.elevation = elevation;
    }

    /**
     * The incoming changed argument is not read; only the masks built from minWidth and padding
     * reach ProductActions.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // Sets bit 0 on top of minWidth: minWidth 6 gives 7, and minWidth 7 stays 7.
        int changedMask = 1 | minWidth;
        int masked = RecomposeScopeImplKt.updateChangedFlags(changedMask);
        // The OR with 0 leaves padding unchanged, so padding 6 gives 6 before RecomposeScopeImplKt.updateChangedFlags.
        int changedMask1 = padding | 0;
        // masked1 is passed right after masked, as the second changed argument.
        int masked1 = RecomposeScopeImplKt.updateChangedFlags(changedMask1);
        // The composer is inserted after singleLine and before the masks, so the callee's
        // parameter order differs from this class's field order.
        ProductComposablesKt.ProductActions(config, loading, compact, bordered, borderStyle, onClick, onLongClick, label, selected, onChange, icon, enabled, checked, expanded, readOnly, hint, maxLines, prefix, singleLine, composerObj, masked, masked1, elevation);
        return Unit.INSTANCE;
    }
}
