/*
 * Each call returns a new list serializer picked by the kind fixed at construction. Elements are
 * product spec items for kind 0, item-number filter options for kind 1, and button styles for any
 * other kind.
 */
package sofa.models;

import app.filters2.ItemNumbersFilterOption;
import cms.dto.CmsButtonStyleDTO;

public final class TripleSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public TripleSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(ProductSpec.Item.Companion.serializer());
      case 1:
        return new kotlinx.serialization.internal.ArrayListSerializer(ItemNumbersFilterOption.Companion.serializer());
      default:
        return new kotlinx.serialization.internal.ArrayListSerializer(CmsButtonStyleDTO.Companion.serializer());
    }
  }
}
