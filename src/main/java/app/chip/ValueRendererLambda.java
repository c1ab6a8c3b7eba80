/*
 * Replays RatingBar.drawRatingBar with the captured modifier, a double rating and a Function2
 * content slot. flags becomes the changed word with bit 0 set, so 2 becomes 3, and extra follows
 * unchanged; the changed value given to invoke is only cast.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Invokes the rating-bar composable with the forwarded values.
public final class ValueRendererLambda implements Function2 {

    public final Modifier modifier;
    /**
     * The rating double is forwarded as is, with no rounding or range check here.
     */
    public final double rating;
    public final Function2 content;
    public final int flags;
    public final int extra;

    public ValueRendererLambda(
            Modifier modifier, double rating, Function2 content, int flags, int extra) {
        this.modifier = modifier;
        this.rating = rating;
        this.content = content;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        RatingBar.drawRatingBar(
                modifier,
                rating,
                content,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                extra);
        return Unit.INSTANCE;
    }
}
