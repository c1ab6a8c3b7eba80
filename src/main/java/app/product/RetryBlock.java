/*
 * Replays ReviewsSheetKt.ReviewsErrorState with a stored retry action when invoked as a (Composer,
 * changed) lambda.
 */
package app.product;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Composable block delegating to ReviewsSheetKt.ReviewsErrorState
public final class RetryBlock implements Function2 {
    public final Function0 onRetry;

    public RetryBlock(int flags, Function0 onRetry) {
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // The incoming changed argument is not read; every call passes the same adjusted value.
        int rawChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        ReviewsSheetKt.ReviewsErrorState(onRetry, composerObj, rawChanged);
        return Unit.INSTANCE;
    }
}
