/*
 * Each call returns a new list serializer picked by the kind fixed at construction. Elements are
 * Imagery for kind 0, filter items for kind 1, and call-to-action DTOs for any other kind.
 */
package sofa.models;

import app.filters2.FilterItem;
import cms.dto.CmsCallToActionDTO;

public final class TripleVariantSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public TripleVariantSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // The Imagery companion object itself serves as the element serializer.
        return new kotlinx.serialization.internal.ArrayListSerializer(Imagery.Companion);
      case 1:
        return new kotlinx.serialization.internal.ArrayListSerializer(FilterItem.Companion.serializer());
      default:
        return new kotlinx.serialization.internal.ArrayListSerializer(CmsCallToActionDTO.Companion.serializer());
    }
  }
}
