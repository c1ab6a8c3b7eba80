/*
 * Maps a position to the image string of the product summary there, returning "" when the list,
 * the entry or its image is null.
 */
package app.plp;

import app.plp2.ProductSummary;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemTitleLookup implements Function1<Integer, String> {
    public final List<ProductSummary> titles;
    public ItemTitleLookup(List<ProductSummary> titles) {
        this.titles = titles;
    }
    @Override
    public final String invoke(Integer index) {
        int position = index;
        List<ProductSummary> titles = this.titles;
        if (titles != null) {
            // The null checks do not cover range: a position outside the list makes List.get
            // throw.
            ProductSummary item = titles.get(position);
            if (item != null) {
                String image = item.getItemImage();
                if (image != null) {
                    return image;
                }
            }
        }
        return "";
    }
}
