/*
 * Picks a new serializer by the kind fixed at construction. Kind 0 gives an enum serializer for
 * SofaType. Kind 1 gives a list serializer for item-number items. Any other kind gives a list
 * serializer for CmsItem.
 */
package sofa.models;

import java.lang.annotation.Annotation;

import app.filters2.ItemNumbersItem;
import cms.dto.CmsItem;

public final class ProductTypeSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public ProductTypeSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        SofaType[] pType = SofaType.values();
        // SofaType constants are written as "1", "2" and "3" by declaration order. For example,
        // the second constant in values() is written as "2".
        String[] pNames = new String[]{"1", "2", "3"};
        return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("totalplatform.features.pdp.models.sofa.ProductType",
            pType,
            pNames,
            new Annotation[][]{
                null,
                null,
                null
            });
      case 1:
        return new kotlinx.serialization.internal.ArrayListSerializer(ItemNumbersItem.Companion.serializer());
      default:
        return new kotlinx.serialization.internal.ArrayListSerializer(CmsItem.Companion.serializer());
    }
  }
}
