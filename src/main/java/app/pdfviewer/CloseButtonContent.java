/*
 * Composable lambda that loads the cross drawable and the close-button description string. It
 * hands them to r9_2.a with a modifier built from 44 and 10 through n3_2.p and x2_2.f.
 */
package app.pdfviewer;

import app.slider.r9_2;

import f4.d1_2;

import h2.n3_2;
import h2.x2_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

// Draws the close (cross) icon.
public final class CloseButtonContent implements Function2 {

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Low two bits equal to 2 mean the inputs are unchanged; if the composer then permits
        // skipping, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            r9_2.a(PainterResources_androidKt.painterResource(uk.co.welnevio.android.R.drawable.cross_m_default, composer, 0), StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.btn_close_icon, composer, 0), x2_2.f(n3_2.p(androidx.compose.ui.Modifier.Companion, 44), 10), d1_2.j, composer, 3456, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
