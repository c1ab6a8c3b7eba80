/*
 * Serves two composable bodies chosen by kind, which is fixed by the constructor that ran. Kind 0
 * casts first and second back to IndicatorDotState and PagerState and replays PagerIndicatorDot.
 * Kind 1 casts both to Function0, wraps each in a remembered composable lambda and hands them to
 * h0_2.a along with LogComposables.headerContent. When the composer skips, kind 1 only closes the
 * group.
 */
package app.compose2;

import app.cms.ui.TopBarContentLambda;
import app.homepage.ComposeLambdaWrapper;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.slider.h0_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.logs.LogComposables;

// Lambda wrapper for pager overlay composables (indicator dot and header content).
public final class PagerOverlayLambda implements Function2 {
    /**
     * Set to 0 by the indicator-dot constructor and 1 by the two-action constructor. invoke treats
     * every nonzero value as kind 1.
     */
    public final int kind;
    /**
     * Both kinds share this field as Object. The cast in invoke relies on kind matching the
     * constructor that stored it.
     */
    public final Object first;
    public final Object second;

    /**
     * Sets kind 0, with first holding an IndicatorDotState and second a PagerState. Only state and image
     * are stored.
     */
    public PagerOverlayLambda(IndicatorDotState state, PagerState image, int selected) {
        this.kind = 0;
        this.first = state;
        this.second = image;
    }

    public PagerOverlayLambda(Function0 action, Function0 action2) {
        this.kind = 1;
        this.first = action;
        this.second = action2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                IndicatorDotState state = (IndicatorDotState) first;
                PagerState image = (PagerState) second;
                Composer composer2 = (Composer) composer;
                Integer changed2 = (Integer) changed;
                changed2.getClass();
                // Kind 0 does not use the captured flags. RecomposeScopeImplKt.updateChangedFlags always receives 1.
                int packed = RecomposeScopeImplKt.updateChangedFlags(1);
                PagerIndicatorComposables.PagerIndicatorDot(state, image, composer2, packed);
                return Unit.INSTANCE;
            }
            default: {
                Function0 firstAction = (Function0) first;
                Function0 secondAction = (Function0) second;
                Composer composer2 = (Composer) composer;
                int changed2 = ((Integer) changed).intValue();
                int flags = changed2 & 1;
                // The skip decision comes from the low two bits: changed 2 lets the composer skip,
                // while changed 3 or 0 makes the first argument true and the body runs.
                boolean isFirst = composer2.shouldExecute((changed2 & 3) != 2, flags);
                if (isFirst) {
                    // rememberComposableLambda keeps one lambda per key in the composition, so the
                    // wrapper is created once and updated with new captures on recomposition
                    // rather than rebuilt.
                    ComposableLambdaImpl headerContent = ComposableLambdaKt.rememberComposableLambda(-1926669142, new ComposeLambdaWrapper(firstAction), composer2);
                    ComposableLambdaImpl sheetContent = ComposableLambdaKt.rememberComposableLambda(1149195667, new TopBarContentLambda(secondAction, 1), composer2);
                    int slotMask = 3462;
                    int contentMask = 242;
                    // The two remembered lambdas go in the third and fourth positions, with 0.0f
                    // and nulls filling the other optional slots.
                    h0_2.a(LogComposables.headerContent, null, headerContent, sheetContent, 0.0f, null, null, null, composer2, slotMask, contentMask);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
