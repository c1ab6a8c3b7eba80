package app.sizeguide2;

import com.google.protobuf.r1_2;

import ex.i0_2;

import java.util.List;

import k3.o_2;

import ux.l_2;
import ux.p_2;

/**
 * Composable callback for the size guide links, taking two lists and two handlers.
 */
public final class ListPairLambda implements p_2 {
    public final List items;
    public final List extras;
    public final l_2 first;
    public final l_2 second;

    public ListPairLambda(List items, List extras, l_2 first, l_2 second, int mask) {
        this.items = items;
        this.extras = extras;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int changed;
        ((Integer)changedValue).intValue();
        // This is fixed at r1_2.d(1). The incoming change value only has to unbox as an Integer.
        changed = r1_2.d(1);
        SizeGuideContentKt.SizeGuideLinks(this.items, this.extras, this.first, this.second, (o_2) composer, changed);
        return i0_2.a;
    }
}
