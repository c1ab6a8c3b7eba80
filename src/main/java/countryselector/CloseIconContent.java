/*
 * Composable content with two variants picked by which constructor ran: the no-arg one draws a
 * close icon tinted with the palette's tokenC1, and the int one forwards to
 * FavouritesEmptyStateKt.SignedInBody. Only the close-icon variant checks the changed flags before
 * drawing; the other always calls through with a newly built mask.
 */
package countryselector;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.slider.r9_2;

import app.favourites4.FavouritesEmptyStateKt;

import androidx.compose.runtime.Composer;

import app.theme.ThemeColors;
import app.theme.ThemeUtils;

public final class CloseIconContent implements kotlin.jvm.functions.Function2 {

    public CloseIconContent() {
        this.kind = 0;
    }

    // The argument is ignored; this constructor always selects the second kind
    public CloseIconContent(int i) {
        this.kind = 1;
    }

    /**
     * Set only by the constructors, 0 from the no-arg one and 1 from the int one; invoke treats
     * every value other than 0 as the SignedInBody branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean mayCompose = false;
                if ((intValue & 3) != 2) {
                    mayCompose = true;
                }
                if (composer.shouldExecute(mayCompose, intValue & 1)) {
                    Object readLocal = composer.consume(ThemeUtils.LocalPalette);
                    // Unlike the back icon in BackAndSearchIconContent, this close icon takes its
                    // tint from the palette read just above.
                    r9_2.b(d3.d_2.a(), "Close", null, ((ThemeColors) readLocal).tokenC1(), composer, 48, 4);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are read and dropped, so SignedInBody gets the mask from
                // updateChangedFlags(1) rather than the caller's.
                FavouritesEmptyStateKt.SignedInBody(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
