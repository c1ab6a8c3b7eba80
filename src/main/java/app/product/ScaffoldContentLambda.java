/*
 * Captures a size guide state, a tagline, a two-argument content function, a factory callback and
 * a changed mask. When invoked, it replays PDPScreenKt.SizeGuideContent with them and the supplied
 * composer.
 */
package app.product;

import app.pdp.state.PdpState.Tagline;
import app.pdp.state2.SizeGuideState;

public final class ScaffoldContentLambda implements kotlin.jvm.functions.Function2 {
    public final SizeGuideState $sizeGuideState;
    public final Tagline $componentStyle;
    public final kotlin.jvm.functions.Function2 $content;
    public final kotlin.jvm.functions.Function0 $factory;
    /**
     * The lowest bit of this mask is set before updateChangedFlags on each replay.
     */
    public final int $$changed;

    public ScaffoldContentLambda(SizeGuideState sizeGuideState, Tagline tagline, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function0 factory, int changed) {
        $sizeGuideState = sizeGuideState;
        $componentStyle = tagline;
        $content = content;
        $factory = factory;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The tagline is passed on as received, because this class does no null check.
        PDPScreenKt.SizeGuideContent($sizeGuideState, $componentStyle, $content, $factory, (androidx.compose.runtime.Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
