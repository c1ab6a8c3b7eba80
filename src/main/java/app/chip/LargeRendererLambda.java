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

    public final Modifier state;
    public final Function1 leading;
    public final PagerState colors;
    public final float weight;
    public final boolean enabled;
    public final Function1 trailing;
    public final boolean checked;
    public final Function0 onTap;
    public final Function0 onLongTap;
    public final long duration;
    /**
     * Bit 0 is set before forwarding, so count 2 reaches ImagePager as 3.
     */
    public final int count;
    /**
     * Forwarded raw as the last argument.
     */
    public final int flags;

    public LargeRendererLambda(
            Modifier state,
            Function1 leading,
            PagerState colors,
            float weight,
            boolean enabled,
            Function1 trailing,
            boolean checked,
            Function0 onTap,
            Function0 onLongTap,
            long duration,
            int count,
            int flags) {
        this.state = state;
        this.leading = leading;
        this.colors = colors;
        this.weight = weight;
        this.enabled = enabled;
        this.trailing = trailing;
        this.checked = checked;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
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
        // Argument order must match ImagePager. Swapping leading with trailing, onTap with
        // onLongTap, or enabled with checked still compiles.
        MediaViewKt.ImagePager(
                state,
                leading,
                colors,
                weight,
                enabled,
                trailing,
                checked,
                onTap,
                onLongTap,
                duration,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(count | 1),
                flags);
        return Unit.INSTANCE;
    }
}
