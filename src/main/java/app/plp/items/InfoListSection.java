/*
 * Shows delivery information for a suit item. A non-empty list of number and text pairs is
 * rendered by SofaPlpItemKt.deliveryInformation inside its own replace group, and an empty list
 * emits an empty group under a different key.
 */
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
        List<kotlin.Pair<Integer, String>> deliveryInformation = this.info.deliveryInformation;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        int changed = (Integer) object2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Distinct group keys for the two branches let the composer discard the list content
            // when the list becomes empty, instead of treating the empty group as the same one.
            if (!deliveryInformation.isEmpty()) {
                composer.startReplaceGroup(1585189137);
                SofaPlpItemKt.deliveryInformation(deliveryInformation, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1585266978);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
