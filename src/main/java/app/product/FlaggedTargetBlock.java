/*
 * One Function2 class serves two composable calls that share a (target, flag) shape. Kind 0 casts
 * target to ReviewAuthorInfo for ReviewsSheetKt.ReviewAuthor, and any other kind casts it to Coord
 * for TabComposables.TabText.
 */
package app.product;

import app.tabs.TabComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pricing.local.Coord;
import reviews.ReviewAuthorInfo;
import androidx.compose.runtime.Composer;

// Composable blocks taking a target and a flag: ReviewsSheetKt.ReviewAuthor / TabComposables.TabText
public final class FlaggedTargetBlock implements Function2 {
    /**
     * 0 selects ReviewAuthor and every other value selects TabText; a target of the wrong type for
     * the chosen kind fails with ClassCastException in invoke.
     */
    public final int kind;
    public final Object target;
    /**
     * Forwarded unchanged as the second argument in both branches.
     */
    public final boolean flag;

    public FlaggedTargetBlock(Object target, boolean flag, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                ReviewAuthorInfo source = (ReviewAuthorInfo) target;
                Composer composerObj = (Composer) composer;
                // Both branches ignore changed and pass RecomposeScopeImplKt.updateChangedFlags(1).
                int rawChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                ReviewsSheetKt.ReviewAuthor(source, flag, composerObj, rawChanged);
                return Unit.INSTANCE;
            }
            default: {
                // Coord comes from pricing.local, so callers building a TabText block must pass
                // that exact type as target.
                Coord source = (Coord) target;
                Composer composerObj = (Composer) composer;
                int rawChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                TabComposables.TabText(source, flag, composerObj, rawChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
