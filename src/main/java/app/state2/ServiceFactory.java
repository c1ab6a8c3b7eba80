package app.state2;

import k3.t4_2;

import m10.e_2;
import m10.o2_2;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads CompositionLocals.local and returns null. Any other kind returns a new e_2
        // over o2_2.a.
        switch (kind) {
            case 0:
                {
                    t4_2 local = CompositionLocals.local;
                    return null;
                }
            default:
                return new e_2<>(o2_2.a);
        }
    }
}
