/*
 * Maps an item index to the image string of the ProductSummary at that position. It returns an
 * empty string when the list, the entry or its image is null.
 */
package app.plp;

import app.plp2.ProductSummary;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListItemTextLambda implements Function1 {
  public final List texts;

  public ListItemTextLambda(List texts) {
    this.texts = texts;
  }

  @Override
  public final Object invoke(Object indexObj) {
    int index = (Integer)indexObj;
    if (texts != null) {
      // An index outside the list makes List.get throw IndexOutOfBoundsException; only null values
      // get the fallback.
      ProductSummary summary = (ProductSummary)texts.get(index);
      if (summary != null) {
        String image = summary.getItemImage();
        if (image != null) {
          return image;
        }
      }
    }
    return "";
  }
}
