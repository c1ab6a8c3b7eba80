package countryselector;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

public final class DispatchingContent implements ux.p_2 {
    // 0: back navigation icon, 1: wrapped composable content
    public final int kind;
    /**
     * The field is typed broadly so it can hold either callback shape, and the cast in invoke
     * relies on kind matching that shape.
     */
    public final ex.g_2 target;

    /**
     * This constructor always sets kind 0, so target is later cast to ux.a_2.
     */
    public DispatchingContent(int i, ux.a_2 target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ux.a_2 onBack = (ux.a_2) this.target;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                CountrySelectorScreenKt.BackNavigationIcon(onBack, composer, r1_2.d(1));
                return i0_2.a;
            }
            default: {
                ux.p_2 content = (ux.p_2) this.target;
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean mayCompose = false;
                if ((intValue & 3) != 2) {
                    mayCompose = true;
                }
                if (composer.q(intValue & 1, mayCompose)) {
                    // The inner content receives 0 as its flags, not the outer intValue.
                    content.invoke(composer, 0);
                } else {
                    composer.G();
                }
                return i0_2.a;
            }
        }
    }

    /**
     * Kind 1 later casts target to ux.p_2.
     */
    public DispatchingContent(ux.p_2 target) {
        this.kind = 1;
        this.target = target;
    }
}
