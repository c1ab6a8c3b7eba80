/*
 * Compose content lambda with two variants that share one skip check: variant 0 draws the search
 * icon, and any other variant draws an action button labelled Collapse. Each path returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import app.slider.ActionButtonComposable;
import collapse.CollapseIcons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CollapseContent implements Function2 {
    /**
     * Chooses the branch in invoke; only 0 is special, so 1, 2 or -1 all draw the collapse button.
     */
    public final int variant;

    public CollapseContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // The body runs unless the low two changed bits are 2 and the composer can skip;
                // changed = 3 gives (3 & 3) != 2, so it runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    SearchBarKt.SearchIcon(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ActionButtonComposable.actionButtonWithPainter(CollapseIcons.collapseIcon(), "Collapse", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
