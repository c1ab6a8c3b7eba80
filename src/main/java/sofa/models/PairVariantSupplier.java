/*
 * Kind 0 returns a new list serializer for Option. Any other kind, negative values included,
 * returns a new list serializer for CmsTransformationDTO.
 */
package sofa.models;

import cms.dto.CmsTransformationDTO;

public final class PairVariantSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public PairVariantSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(Option.Companion.serializer());
      default:
        return new kotlinx.serialization.internal.ArrayListSerializer(CmsTransformationDTO.Companion.serializer());
    }
  }
}
