package countryselector;

import ex.i0_2;

import k3.o_2;

/**
 * Guarded wrapper around TopBar. TopBar gets 0 as its flags rather than the incoming value.
 */
public final class ConditionalContent implements ux.p_2 {
    public final boolean useCancel;
    public final ux.a_2 onBack;
    public final ux.a_2 onSearch;

    public ConditionalContent(boolean useCancel, ux.a_2 onBack, ux.a_2 onSearch) {
        this.useCancel = useCancel;
        this.onBack = onBack;
        this.onSearch = onSearch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean mayCompose = false;
        // Only low bits equal to 2 suppress drawing: intValue 6 gives false and 7 gives true.
        if ((intValue & 3) != 2) {
            mayCompose = true;
        }
        if (composer.q(intValue & 1, mayCompose)) {
            CountrySelectorScreenKt.TopBar(this.useCancel, this.onBack, this.onSearch, composer, 0);
            return i0_2.a;
        }
        composer.G();
        return i0_2.a;
    }
}
