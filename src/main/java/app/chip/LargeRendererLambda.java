/*
 * Replays MediaViewKt.ImagePager with the captured modifier, two Function1 values getImage and
 * isVideo, a PagerState, an aspect ratio, zoomable and muted flags, onPageChange and onEnded
 * callbacks and a background color long. Each invoke rebuilds the call from these fields in
 * declaration order. The changed value handed to invoke is cast to Integer and otherwise ignored.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.Modifier;

// Forwards to the image pager composable.
public final class LargeRendererLambda implements Function2 {

    public final Modifier modifier;
    public final Function1 getImage;
    /**
     * The same PagerState reference is passed on every invoke, so any state it holds persists
     * across calls.
     */
    public final PagerState pagerState;
    public final float aspectRatio;
    public final boolean zoomable;
    public final Function1 isVideo;
    public final boolean muted;
    public final Function0 onPageChange;
    public final Function0 onEnded;
    /**
     * backgroundColor is a long forwarded unchanged just before the composer.
     */
    public final long backgroundColor;
    /**
     * Bit 0 is set before forwarding, so changed 2 reaches ImagePager as 3.
     */
    public final int changed;
    /**
     * defaults goes to ImagePager last, as given; unlike changed it gets no bit set, so 0 stays 0.
     */
    public final int defaults;

    public LargeRendererLambda(
            Modifier modifier,
            Function1 getImage,
            PagerState pagerState,
            float aspectRatio,
            boolean zoomable,
            Function1 isVideo,
            boolean muted,
            Function0 onPageChange,
            Function0 onEnded,
            long backgroundColor,
            int changed,
            int defaults) {
        this.modifier = modifier;
        this.getImage = getImage;
        this.pagerState = pagerState;
        this.aspectRatio = aspectRatio;
        this.zoomable = zoomable;
        this.isVideo = isVideo;
        this.muted = muted;
        this.onPageChange = onPageChange;
        this.onEnded = onEnded;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // Argument order must match ImagePager. Swapping getImage with isVideo, onPageChange with
        // onEnded, or zoomable with muted still compiles.
        MediaViewKt.ImagePager(
                modifier,
                getImage,
                pagerState,
                aspectRatio,
                zoomable,
                isVideo,
                muted,
                onPageChange,
                onEnded,
                backgroundColor,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }
}
