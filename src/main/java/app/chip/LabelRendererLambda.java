package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Forwards the captured parameters to the video preview composable.
public final class LabelRendererLambda implements Function2 {

    public final Modifier label;
    public final String text;
    public final float size;
    /**
     * bold, italic and underline are adjacent booleans, so misordering them compiles without
     * error.
     */
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    /**
     * onClick and onLongClick share a type, so swapping them also compiles.
     */
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final long duration;
    public final int count;
    public final int flags;

    public LabelRendererLambda(
            Modifier label,
            String text,
            float size,
            boolean bold,
            boolean italic,
            boolean underline,
            Function0 onClick,
            Function0 onLongClick,
            long duration,
            int count,
            int flags) {
        this.label = label;
        this.text = text;
        this.size = size;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.duration = duration;
        this.count = count;
        this.flags = flags;
    }

    /**
     * The Integer argument's value is ignored; a null or non-Integer argument still throws.
     */
    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // count gets bit 0 set, so 2 becomes 3; flags goes last unchanged.
        MediaViewKt.VideoPreview(
                label,
                text,
                size,
                bold,
                italic,
                underline,
                onClick,
                onLongClick,
                duration,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(count | 1),
                flags);
        return Unit.INSTANCE;
    }
}
