package countryselector;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

/**
 * Re-invokes TopBar with flags from r1_2.d(1). The int constructor argument and the incoming
 * intValue are not used.
 */
public final class ActionRecomposer implements ux.p_2 {
    public final boolean useCancel;
    public final ux.a_2 onBack;
    public final ux.a_2 onSearch;

    public ActionRecomposer(boolean useCancel, ux.a_2 onBack, ux.a_2 onSearch, int i) {
        this.useCancel = useCancel;
        this.onBack = onBack;
        this.onSearch = onSearch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Integer) obj2).intValue();
        int updateChangedFlags = r1_2.d(1);
        CountrySelectorScreenKt.TopBar(this.useCancel, this.onBack, this.onSearch, composer, updateChangedFlags);
        return i0_2.a;
    }
}
