package app.debug.ui;

import kotlin.Unit;

import k3.o_2;
import k3.y1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Kotlin lambda class
public final class StateBoundContent implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final y1_2 state;

    public StateBoundContent(Function0 first, Function0 second, y1_2 state) {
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
            AppBarKt.TopBarLayout(first, (Function0) y, second, composer, 48);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
