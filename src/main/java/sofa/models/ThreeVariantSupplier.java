/*
 * Each call returns a new list serializer picked by the kind fixed at construction. The element
 * type is swatches for kind 0, bundle colourways for kind 1, and personalised content items
 * otherwise.
 */
package sofa.models;

import cms.dto.PersonalisedContentItem;
import solritia.BundlesColourway;

public final class ThreeVariantSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public ThreeVariantSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(SwatchDto.SwatchDtoSerializer.INSTANCE);
      case 1:
        return new kotlinx.serialization.internal.ArrayListSerializer(BundlesColourway.Serializer.INSTANCE);
      default:
        return new kotlinx.serialization.internal.ArrayListSerializer(PersonalisedContentItem.PersonalisedContentItemSerializer.INSTANCE);
    }
  }
}
