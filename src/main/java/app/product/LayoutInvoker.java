/*
 * Captures the fourteen arguments of one PdpScreenKt.ComponentContent call, so that Compose can
 * replay the call with a new Composer. These are the sheet and size guide state, visibility flags
 * for the size guide, banner and taglines, two taglines, and their callbacks.
 */
package app.product;

import app.pdp.state2.SheetState;
import app.pdp.state2.SizeGuideState;
import app.pdp.state.PdpState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class LayoutInvoker implements Function2 {
    public final SheetState sheetState;
    public final SizeGuideState sizeGuideState;
    /**
     * Passed through as given. The size guide callbacks stored next are handed on whatever this
     * flag holds.
     */
    public final boolean showSizeGuide;
    public final Function0 onSizeGuideDismiss;
    public final Function1 onSizeSelected;
    public final Function2 onSizeGuideAction;
    public final Function0 onSizeGuideOpen;
    public final boolean showBanner;
    public final Function0 onBannerDismiss;
    public final Function0 onBannerClick;
    public final boolean showTaglines;
    /**
     * Both taglines are passed as they stand, with no null check here.
     */
    public final PdpState.Tagline taglineOne;
    public final PdpState.Tagline taglineTwo;
    public final Function2 onTaglineAction;

    public LayoutInvoker(SheetState sheetState, SizeGuideState sizeGuideState, boolean showSizeGuide,
            Function0 onSizeGuideDismiss, Function1 onSizeSelected, Function2 onSizeGuideAction,
            Function0 onSizeGuideOpen, boolean showBanner, Function0 onBannerDismiss,
            Function0 onBannerClick, boolean showTaglines, PdpState.Tagline taglineOne,
            PdpState.Tagline taglineTwo, Function2 onTaglineAction, int changed) {
        this.sheetState = sheetState;
        this.sizeGuideState = sizeGuideState;
        this.showSizeGuide = showSizeGuide;
        this.onSizeGuideDismiss = onSizeGuideDismiss;
        this.onSizeSelected = onSizeSelected;
        this.onSizeGuideAction = onSizeGuideAction;
        this.onSizeGuideOpen = onSizeGuideOpen;
        this.showBanner = showBanner;
        this.onBannerDismiss = onBannerDismiss;
        this.onBannerClick = onBannerClick;
        this.showTaglines = showTaglines;
        this.taglineOne = taglineOne;
        this.taglineTwo = taglineTwo;
        this.onTaglineAction = onTaglineAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The change flags here are the fixed value 1 rather than anything captured by the
        // constructor.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must match ComponentContent's parameter order exactly. Many neighbours
        // share types, such as the two Function0 callbacks after showBanner, so a swap would still
        // compile.
        PdpScreenKt.ComponentContent(sheetState, sizeGuideState, showSizeGuide, onSizeGuideDismiss, onSizeSelected, onSizeGuideAction, onSizeGuideOpen, showBanner, onBannerDismiss, onBannerClick, showTaglines, taglineOne, taglineTwo, onTaglineAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
