package app.debug.ui;

import kotlin.Unit;

import app.slider.n9_2;

import k3.o_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Kotlin lambda class
public final class NavContent implements Function2 {
    public final Function0 onNavigate;

    public NavContent(Function0 function0) {
        this.onNavigate = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            Function0 function0 = onNavigate;
            boolean M = composer.M(function0);
            Object y = composer.y();
            if (M || y == o_2.a_2.a) {
                y = new NestedInvoker(0, function0);
                composer.r(y);
            }
            n9_2.a((Function0) y, null, false, null, null, null, FileChooserHandler.iconContent, composer, 1572864, 62);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
