/*
 * Draws a chevron icon whose accessibility label reads collapse when expanded is true and expand
 * otherwise. The current progress value is passed to v_2.a to build the icon's modifier.
 */
package app.epin3;

import camera.worker.t5_2;

import render.v_2;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import app.slider.r9_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.painter.Painter;

import uk.co.welnevio.android.R;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ExpandIconLambda implements Function2 {
    public ExpandIconLambda(boolean expanded, State progress) {
        this.expanded = expanded;
        this.progress = progress;
    }

    public final boolean expanded;
    public final State progress;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o2;
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping. The
        // else branch must call skipToGroupEnd so the composer's group structure stays consistent.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Painter icon = PainterResources_androidKt.painterResource(R.drawable.chevron_up_m_default, composer, 0);
            String label = t5_2.a(
                    composer,
                    expanded ? -648585642 : -648514280,
                    expanded ? R.string.collapse : R.string.expand,
                    composer
            );
            // progress is read during composition and must hold a Number, or the cast throws.
            r9_2.a(
                    icon,
                    label,
                    v_2.a(Modifier.Companion, ((Number) progress.getValue()).floatValue()),
                    0L,
                    composer,
                    0,
                    8
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
