/*
 * Draws one of two small top-bar icons as composable content, chosen by the kind given at
 * construction: 0 gives a 24-sized search painter tinted with the palette's tokenC1, and any other
 * value gives a back icon built from c3.a_2.a(). Each branch first checks the incoming changed
 * flags and skips to the group end when the composer reports no work.
 */
package countryselector;

import kotlin.Unit;

import app.slider.r9_2;

import h2.n3_2;

import androidx.compose.runtime.Composer;

import app.theme.ThemeColors;
import app.theme.ThemeUtils;

import uk.co.welnevio.android.R;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class BackAndSearchIconContent implements kotlin.jvm.functions.Function2 {
    // 0: search icon, otherwise the back icon
    public final int kind;

    public BackAndSearchIconContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean mayCompose = false;
                // Low two bits equal to 2 are the only case that clears mayCompose; for example
                // flags 2 give false, while 0 or 3 give true.
                if ((intValue & 3) != 2) {
                    mayCompose = true;
                }
                if (composer.shouldExecute(mayCompose, intValue & 1)) {
                    androidx.compose.ui.graphics.painter.Painter drawableResource = PainterResources_androidKt.painterResource(R.drawable.search_m_default, composer, 0);
                    String stringResource = "Search";

                    Object readLocal = composer.consume(ThemeUtils.LocalPalette);
                    // The tint comes from the palette read through ThemeUtils.LocalPalette at this
                    // point, so a palette change reaches this icon on the next composition.
                    r9_2.a(drawableResource, stringResource, n3_2.p(androidx.compose.ui.Modifier.Companion, 24), ((ThemeColors) readLocal).tokenC1(), composer, 432, 0);
                    return Unit.INSTANCE;
                }
                // Skipping keeps the previously emitted icon in place instead of emitting nothing.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();

                boolean mayCompose = false;
                if ((intValue & 3) != 2) {
                    mayCompose = true;
                }
                if (composer.shouldExecute(mayCompose, intValue & 1)) {
                    // Unlike the search branch, this call passes null and 0L where the search icon
                    // passes a modifier and a palette colour.
                    r9_2.b(c3.a_2.a(), "Back", null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
