/*
 * Replays SplitSizeSelectorKt.showSplitSizeSection when invoked as a (Composer, changed) lambda.
 * The call gets two maps, the visible flag, a limit, the enabled flag, a result callback and two
 * Function2 values.
 */
package app.product;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import androidx.compose.runtime.Composer;

// Composable block delegating to SplitSizeSelectorKt.showSplitSizeSection
public final class VisibilityBlock implements Function2 {
    public final Map params;
    public final boolean visible;
    public final int limit;
    public final boolean enabled;
    public final Map extras;
    public final Function1 onResult;
    /**
     * Passed through unchanged; invoke never calls it itself.
     */
    public final Function2 primary;
    /**
     * Passed through unchanged, right after primary.
     */
    public final Function2 secondary;

    public VisibilityBlock(Map params, boolean visible, int limit,
                          boolean enabled, Map extras,
                          Function1 onResult, Function2 primary,
                          Function2 secondary, int flags) {
        this.params = params;
        this.visible = visible;
        this.limit = limit;
        this.enabled = enabled;
        this.extras = extras;
        this.onResult = onResult;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // The mask is fixed; the incoming changed argument is not read.
        int masked = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order matches the constructor, with the composer and mask after secondary.
        SplitSizeSelectorKt.showSplitSizeSection(params, visible, limit, enabled, extras, onResult, primary, secondary, composerObj, masked);
        return Unit.INSTANCE;
    }
}
