package app.debug.ui;

import ex.i0_2;

import k3.o_2;
import k3.y1_2;

import ux.a_2;
import ux.p_2;

// Kotlin lambda class
public final class StateBoundContent implements p_2 {
    public final a_2 first;
    public final a_2 second;
    public final y1_2 state;

    public StateBoundContent(a_2 first, a_2 second, y1_2 state) {
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            Object y = composer.y();
            if (y == o_2.a_2.a) {
                y = new ClearStateAction(state, 0);
                composer.r(y);
            }
            AppBarKt.TopBarLayout(first, (a_2) y, second, composer, 48);
        } else {
            composer.G();
        }
        return i0_2.a;
    }
}
