/*
 * Composable content that draws a minus icon described as "Collapse" when expanded and a plus icon
 * described as "Expand" otherwise, and skips its body when the composer reports nothing to do.
 */
package app.accordion2;

import app.slider.ActionButtonComposable;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import graphics.ImageResource;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function2;

public final class ExpandToggleIcon implements Function2 {
    public final boolean expanded;

    public ExpandToggleIcon(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // When the low two bits of changed equal 2, the first argument is false and shouldExecute
        // may skip. In that case skipToGroupEnd keeps the previous icon output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean isExpanded = this.expanded;
            ImageResource icon;
            if (isExpanded) {
                // Each branch loads its painter inside its own replace group with a distinct key,
                // so toggling expanded swaps the whole group instead of reusing the other branch's
                // slots.
                composer.startReplaceGroup(-1606839297);
                icon = PainterResources_androidKt.painterResource(uk.co.welnevio.android.R.drawable.minus_m_default, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1606761952);
                icon = PainterResources_androidKt.painterResource(uk.co.welnevio.android.R.drawable.plus_m_default, composer, 0);
                composer.endReplaceGroup();
            }
            ActionButtonComposable.Icon(icon, isExpanded ? "Collapse" : "Expand", null, 0L, composer, 8, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
