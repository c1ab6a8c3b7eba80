package app.debug.ui;

import com.google.protobuf.r1_2;

import ex.g_2;
import ex.i0_2;

import debug.flags.FlagsScreenKt;

import k3.o_2;

import ux.a_2;
import ux.l_2;
import ux.p_2;

// Kotlin lambda class
public final class TripleLambdaContent implements p_2 {
    public final int kind;
    public final Object first;
    public final g_2 second;
    public final g_2 third;

    public TripleLambdaContent(Object obj, g_2 resultHolder, g_2 resultHolder2, int n, int k) {
        this.kind = k;
        this.first = obj;
        this.second = resultHolder;
        this.third = resultHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                a_2 function0 = (a_2) first;
                a_2 function02 = (a_2) second;
                a_2 function03 = (a_2) third;
                ((Number) obj2).intValue();
                AppBarKt.TopBarLayout(function0, function02, function03, (o_2) obj, r1_2.d(49));
                return i0_2.a;
            default:
                java.util.List list = (java.util.List) first;
                l_2 function1 = (l_2) second;
                l_2 function12 = (l_2) third;
                ((Number) obj2).intValue();
                FlagsScreenKt.FlagItemList(list, function1, function12, (o_2) obj, r1_2.d(1));
                return i0_2.a;
        }
    }
}
