package app.plp.items;

import app.plp2.ProductItem;

/**
 * Identical to PlpHeaderContent: it replays renderSofaPlpItem with the captured values and a fixed
 * 385. The flags argument is not kept.
 */
public final class PlpFooterContent implements ux.p_2 {
    public final y3.i_2 modifier;
    public final ProductItem.Suit model;
    public final ux.a_2 onClick;
    public final ux.l_2 onLeading;
    public final ux.l_2 onTrailing;
    public final ux.p_2 content;

    public PlpFooterContent(y3.i_2 modifier, ProductItem.Suit model, ux.a_2 onClick, ux.l_2 onLeading, ux.l_2 onTrailing, ux.p_2 content, int flags) {
        this.modifier = modifier;
        this.model = model;
        this.onClick = onClick;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        k3.o_2 composer = (k3.o_2) o;
        int changed = com.google.protobuf.r1_2.d(385);
        SofaPlpItemKt.renderSofaPlpItem(this.modifier, this.model, this.onClick, this.onLeading, this.onTrailing, this.content, composer, changed);
        return ex.i0_2.a;
    }
}
