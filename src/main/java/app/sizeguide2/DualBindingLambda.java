/*
 * Puts two different composable calls behind one composer callback, chosen by kind. Kind 0 renders
 * SizeGuideLogo from a Logo and two Function1 callbacks; any other kind renders InfoRow from two
 * strings and a Function0. The fields first, second and action hold these arguments untyped and
 * are cast on each invoke, so a kind paired with the wrong argument types throws
 * ClassCastException. Each branch returns Unit.
 */
package app.sizeguide2;

import app.pdp.sofa.InfoRow;

import app.providers.SizeGuide.Logo;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualBindingLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Held as Function and cast per kind: Function1 for the logo, Function0 for the info row.
     */
    public final Function action;

    public DualBindingLambda(Object first, Object second, Function action, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int dirty;
        switch (this.kind) {
            case 0:
                Logo logo = (Logo)this.first;
                Function1 onLogoClick = (Function1)this.second;
                Function1 onLogoShown = (Function1)this.action;
                ((Integer)changedValue).intValue();
                dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                SizeGuideContentKt.SizeGuideLogo(logo, onLogoClick, onLogoShown, (Composer)composer, dirty);
                return Unit.INSTANCE;
            default:
                String title = (String)this.first;
                String subtitle = (String)this.second;
                Function0 onClick = (Function0)this.action;
                ((Integer)changedValue).intValue();
                // The row is given updateChangedFlags(49), while the logo branch uses a fixed 1;
                // in both branches changedValue only has to unbox as an Integer.
                dirty = RecomposeScopeImplKt.updateChangedFlags(49);
                InfoRow.render(title, subtitle, onClick, (Composer)composer, dirty);
                return Unit.INSTANCE;
        }
    }
}
