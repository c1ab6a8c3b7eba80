/*
 * Maps a list position to the image string of the product summary at that position, giving an
 * empty string when the entry or its image is null.
 */
package app.plp;

import app.plp2.ProductSummary;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemNameLookup implements Function1<Integer, String> {
    public final List<ProductSummary> titles;

    public ItemNameLookup(List<ProductSummary> list) {
        this.titles = list;
    }

    @Override
    public final String invoke(Integer num) {
        int position = num;
        // A position outside the list makes List.get throw.
        ProductSummary productSummary = this.titles.get(position);
        String itemImage = productSummary != null ? productSummary.getItemImage() : null;
        return itemImage == null ? "" : itemImage;
    }
}
