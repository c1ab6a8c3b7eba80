package app.plp.items;

import app.plp2.ProductItem2;
import java.util.List;

public final class InfoListSection implements kotlin.jvm.functions.Function2 {
    public final ProductItem2.Suit info;

    public InfoListSection(ProductItem2.Suit info) {
        this.info = info;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The list is read before the check. A null info therefore throws even on calls that would
        // draw nothing.
        List<kotlin.Pair<Integer, String>> deliveryInformation = this.info.deliveryInformation;
        k3.o_2 composer = (k3.o_2) object;
        int changed = (Integer) object2;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            // An empty delivery list takes the empty branch and draws nothing.
            if (!deliveryInformation.isEmpty()) {
                composer.N(1585189137);
                SofaPlpItemKt.deliveryInformation(deliveryInformation, composer, 0);
                composer.H();
            } else {
                composer.N(1585266978);
                composer.H();
            }
        } else {
            composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
