package app.debug.ui;

import ex.i0_2;

import app.slider.n9_2;

import k3.o_2;

import ux.a_2;
import ux.p_2;

// Kotlin lambda class
public final class NavContent implements p_2 {
    public final a_2 onNavigate;

    public NavContent(a_2 function0) {
        this.onNavigate = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            a_2 function0 = onNavigate;
            boolean M = composer.M(function0);
            Object y = composer.y();
            if (M || y == o_2.a_2.a) {
                y = new NestedInvoker(0, function0);
                composer.r(y);
            }
            n9_2.a((a_2) y, null, false, null, null, null, FileChooserHandler.iconContent, composer, 1572864, 62);
        } else {
            composer.G();
        }
        return i0_2.a;
    }
}
