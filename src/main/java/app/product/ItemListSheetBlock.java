/*
 * Captures a modifier, an item list, a Color2 theme and two callbacks. It replays
 * ColorSheet.showColorSheet with them when invoked as a (Composer, changed) lambda.
 */
package app.product;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import pricing.local.Color2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Composable block delegating to ColorSheet.showColorSheet
public final class ItemListSheetBlock implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final Color2 theme;
    /**
     * Passed through unchanged; this class never calls it itself.
     */
    public final Function0 onDismiss;
    /**
     * Passed through unchanged, like onDismiss; only showColorSheet decides when it runs.
     */
    public final Function1 onSelect;

    public ItemListSheetBlock(Modifier modifier, List items, Color2 theme,
                              Function0 onDismiss, Function1 onSelect, int flags) {
        this.modifier = modifier;
        this.items = items;
        this.theme = theme;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // changed is ignored; RecomposeScopeImplKt.updateChangedFlags(1) is passed every time.
        int rawChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in constructor order, with the composer and the fixed changed value
        // appended after onSelect.
        ColorSheet.showColorSheet(modifier, items, theme, onDismiss, onSelect, composerObj, rawChanged);
        return Unit.INSTANCE;
    }
}
