/*
 * Repeats a VideoOverlayKt.videoIcon call with the modifier, drawable id, LayerContent colours,
 * description and click callback stored at construction, plus the captured flags with bit 0 set
 * through updateChangedFlags.
 */
package app.player;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IconButtonContent implements Function2 {
    public final Modifier modifier;
    public final int iconRes;
    public final LayerContent colors;
    public final String description;
    public final Function0 onClick;
    public final int changedFlags;

    public IconButtonContent(Modifier content, int iconRes,
                             LayerContent iconId, String description, Function0 onClick,
                             int colors) {
        // Argument order decides the mapping: content fills modifier, iconId fills colors, and the
        // last int, named colors, fills changedFlags.
        this.modifier = content;
        this.iconRes = iconRes;
        this.colors = iconId;
        this.description = description;
        this.onClick = onClick;
        this.changedFlags = colors;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoOverlayKt.videoIcon(modifier, iconRes, colors, description, onClick, target, changed);
        return Unit.INSTANCE;
    }
}
