package app.debug.ui;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

import ux.a_2;
import ux.p_2;

import y3.i_2;

// Kotlin lambda class
public final class DefaultContent implements p_2 {
    public final i_2 scope;
    public final a_2 onClick;

    public DefaultContent(i_2 scope, a_2 onClick, int n) {
        this.scope = scope;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        AppBarKt.TopBarTitle(scope, onClick, (o_2) obj, r1_2.d(7));
        return i0_2.a;
    }
}
