package app.product;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import reviews.ReviewSource;
import androidx.compose.runtime.Composer;

// Composable block delegating to ReviewsSheetKt.ReviewSyndicatedSource
public final class StateBlock implements Function2 {
    public final ReviewSource state;

    /**
     * The flags argument is not stored.
     */
    public StateBlock(ReviewSource state, int flags) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // The changed argument is ignored; the value passed on is always RecomposeScopeImplKt.updateChangedFlags(1).
        int rawChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        ReviewsSheetKt.ReviewSyndicatedSource(state, composerObj, rawChanged);
        return Unit.INSTANCE;
    }
}
