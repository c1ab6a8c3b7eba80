/*
 * Stores the arguments of PdpItemRouter.renderItem and replays that call when invoked as a
 * (Composer, changed) lambda. Modifier, theme, texts, category, PdpData, the enabled flag and the
 * tag are passed through in constructor order.
 */
package app.product;

import app.product2.PdpData;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import foundation.ThemeSpec;
import kotlin.jvm.functions.Function2;
import product.category.ProductCategory;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Composable render lambda: (Composer, Int) -> Unit
public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final ThemeSpec spec;
    public final String title;
    public final ProductCategory category;
    public final String subtitle;
    public final String label;
    public final PdpData data;
    public final boolean enabled;
    public final String tag;

    public ScreenContentLambda(Modifier modifier, ThemeSpec spec, String title,
                               ProductCategory category, String subtitle, String label,
                               PdpData data, boolean enabled, String tag, int flags) {
        this.modifier = modifier;
        this.spec = spec;
        this.title = title;
        this.category = category;
        this.subtitle = subtitle;
        this.label = label;
        this.data = data;
        this.enabled = enabled;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast throws ClassCastException if the caller passes anything but a Composer.
        Composer composerObj = (Composer) composer;
        // The incoming changed argument is never read; every call passes RecomposeScopeImplKt.updateChangedFlags(7) instead.
        int rawChanged = RecomposeScopeImplKt.updateChangedFlags(7);
        // The composer and changed value follow tag, the last stored field; since each field is
        // named explicitly, reordering constructor parameters alone would not change this call.
        PdpItemRouter.renderItem(modifier, spec, title, category, subtitle, label, data, enabled, tag, composerObj, rawChanged);
        return Unit.INSTANCE;
    }
}
