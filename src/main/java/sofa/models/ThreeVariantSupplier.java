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
    // Kinds 0 and 1 are explicit; every other value, including 2 and negatives, selects
    // PersonalisedContentItem.
    switch (kind) {
      case 0:
        return new m10.e_2(SwatchDto.SwatchDtoSerializer.INSTANCE);
      case 1:
        return new m10.e_2(BundlesColourway.Serializer.INSTANCE);
      default:
        return new m10.e_2(PersonalisedContentItem.PersonalisedContentItemSerializer.INSTANCE);
    }
  }
}
