/*
 * Draws one of three pieces of toolbar content chosen by the kind given at construction. These are
 * a styled search hint with a theme spacing value, a literal "Features" label, or a close icon
 * whose description comes from string resources and whose tint is the palette's tokenC1. All three
 * branches share one guard: they compose only when the changed flags or the composer call for it,
 * and otherwise skip to the group end.
 */
package countryselector;

import kotlin.Unit;

import app.slider.r9_2;
import app.slider.rk_2;

import androidx.compose.runtime.Composer;

import app.text.TextKt;

import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;

import uk.co.welnevio.android.R;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ToolbarContent implements kotlin.jvm.functions.Function2 {

    // 0: search hint text, 1: "Features" label, otherwise the close icon
    public final int kind;

    public ToolbarContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {

            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean mayCompose = false;
                // For example, flags 2 skip this branch, while 0 or 3 let it compose.
                if ((intValue & 3) != 2) {
                    mayCompose = true;
                }
                if (composer.shouldExecute(mayCompose, intValue & 1)) {
                    // LocalSpacing is read here, so a change to the spacing theme recomposes the
                    // hint with the new slotLowerX value.
                    TextKt.StyledText(StringResources_androidKt.stringResource(R.string.search_hint, composer, 0), ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).slotLowerX(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean mayCompose = false;
                if ((intValue & 3) != 2) {
                    mayCompose = true;
                }
                if (composer.shouldExecute(mayCompose, intValue & 1)) {
                    // The label is a literal string, unlike the hint and the close description,
                    // which come from string resources.
                    rk_2.b("Features", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    return Unit.INSTANCE;
                }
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
                    // Both the painter and the description are resolved through the composer on
                    // each composition of this branch.
                    androidx.compose.ui.graphics.painter.Painter drawableResource = PainterResources_androidKt.painterResource(R.drawable.cross_m_default, composer, 0);
                    Object readLocal = composer.consume(ThemeUtils.LocalPalette);
                    r9_2.a(drawableResource, StringResources_androidKt.stringResource(R.string.close_dropdown, composer, 0), null, ((ThemeColors) readLocal).tokenC1(), composer, 0, 4);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
