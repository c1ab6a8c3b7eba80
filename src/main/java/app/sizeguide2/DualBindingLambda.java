package app.sizeguide2;

import app.pdp.sofa.InfoRow;

import app.providers.SizeGuide.Logo;

import com.google.protobuf.r1_2;

import ex.g_2;
import ex.i0_2;

import k3.o_2;

import ux.a_2;
import ux.l_2;
import ux.p_2;

/**
 * Two composables behind one class. Kind 0 draws a logo; any other kind draws an info row.
 */
public final class DualBindingLambda implements p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Held as g_2 and cast per kind: l_2 for the logo, a_2 for the info row.
     */
    public final g_2 action;

    public DualBindingLambda(Object first, Object second, g_2 action, int mask, int kind) {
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
                l_2 onLogoClick = (l_2)this.second;
                l_2 onLogoShown = (l_2)this.action;
                ((Integer)changedValue).intValue();
                dirty = r1_2.d(1);
                SizeGuideContentKt.SizeGuideLogo(logo, onLogoClick, onLogoShown, (o_2)composer, dirty);
                return i0_2.a;
            default:
                String title = (String)this.first;
                String subtitle = (String)this.second;
                a_2 onClick = (a_2)this.action;
                ((Integer)changedValue).intValue();
                // The info row gets 49 instead of the 1 the logo uses, so the two branches must
                // keep separate constants.
                dirty = r1_2.d(49);
                InfoRow.render(title, subtitle, onClick, (o_2)composer, dirty);
                return i0_2.a;
        }
    }
}
