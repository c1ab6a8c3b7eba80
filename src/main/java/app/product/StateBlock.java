package app.product;

import com.google.protobuf.r1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import reviews.ReviewSource;
import runtime.Composer;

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
        // The changed argument is ignored; the value passed on is always r1_2.d(1).
        int rawChanged = r1_2.d(1);
        ReviewsSheetKt.ReviewSyndicatedSource(state, composerObj, rawChanged);
        return Unit.INSTANCE;
    }
}
