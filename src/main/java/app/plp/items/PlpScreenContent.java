package app.plp.items;

import app.plp2.ProductItem;

/**
 * Replays a showItemContent call with the values captured at construction. The constructor's flags
 * argument is not stored.
 */
public final class PlpScreenContent implements ux.p_2 {
    public final y3.i_2 modifier;
    public final ProductItem.Standard state;
    public final ux.a_2 onClick;
    public final ux.l_2 onRetry;
    public final ux.l_2 onLoad;
    public final ux.p_2 content;

    public PlpScreenContent(y3.i_2 modifier, ProductItem.Standard state, ux.a_2 onClick, ux.l_2 onRetry, ux.l_2 onLoad, ux.p_2 content, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.onLoad = onLoad;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        k3.o_2 composer = (k3.o_2) o;
        // The incoming second argument is never read. A fixed 385 goes through r1_2.d instead, so
        // every replay passes the same value.
        int changed = com.google.protobuf.r1_2.d(385);
        PlpItemKt.showItemContent(modifier, state, onClick, onRetry, onLoad, content, composer, changed);
        return ex.i0_2.a;
    }
}
