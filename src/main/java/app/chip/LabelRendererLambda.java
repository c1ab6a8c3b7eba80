/*
 * Captures every argument of a MediaViewKt.VideoPreview call: modifier, url string, aspect ratio,
 * three booleans, two callbacks, a background color long and two int words. Each invoke replays
 * that call in the same order, with the composer inserted before the int words. The changed value
 * that invoke receives is cast and dropped, so the stored changed field alone decides the
 * forwarded flags.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Forwards the captured parameters to the video preview composable.
public final class LabelRendererLambda implements Function2 {

    public final Modifier modifier;
    public final String url;
    /**
     * aspectRatio is the only float, so it cannot slip into a neighbouring slot at compile time.
     */
    public final float aspectRatio;
    /**
     * zoomable, showPlayButton and muted are adjacent booleans, so misordering them compiles without
     * error.
     */
    public final boolean zoomable;
    public final boolean showPlayButton;
    public final boolean muted;
    /**
     * onPlayClick and onEnded share a type, so swapping them also compiles.
     */
    public final Function0 onPlayClick;
    public final Function0 onEnded;
    /**
     * backgroundColor is passed as a raw long right after the callbacks; it is not converted here.
     */
    public final long backgroundColor;
    public final int changed;
    /**
     * defaults reaches VideoPreview without updateChangedFlags and without bit 0 being set, so 0
     * stays 0.
     */
    public final int defaults;

    public LabelRendererLambda(
            Modifier modifier,
            String url,
            float aspectRatio,
            boolean zoomable,
            boolean showPlayButton,
            boolean muted,
            Function0 onPlayClick,
            Function0 onEnded,
            long backgroundColor,
            int changed,
            int defaults) {
        this.modifier = modifier;
        this.url = url;
        this.aspectRatio = aspectRatio;
        this.zoomable = zoomable;
        this.showPlayButton = showPlayButton;
        this.muted = muted;
        this.onPlayClick = onPlayClick;
        this.onEnded = onEnded;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // changed gets bit 0 set, so 2 becomes 3; defaults goes last unchanged.
        MediaViewKt.VideoPreview(
                modifier,
                url,
                aspectRatio,
                zoomable,
                showPlayButton,
                muted,
                onPlayClick,
                onEnded,
                backgroundColor,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }
}
