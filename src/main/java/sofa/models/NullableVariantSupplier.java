/*
 * Each call returns an object picked by the kind fixed at construction. Kind 0 gives a list
 * serializer for strings. Kind 1 gives a new x_2. Any other kind gives a list serializer for
 * CmsItem.
 */
package sofa.models;

import cms.dto.CmsItem;
import kotlinx.serialization.internal.StringSerializer;

public final class NullableVariantSupplier implements kotlin.jvm.functions.Function0 {
  /**
   * Fixed at construction and read on every invoke.
   */
  public final int kind;

  public NullableVariantSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    // Kind 1 alone avoids kotlinx.serialization.internal.ArrayListSerializer; kinds beyond 0 and 1 select CmsItem.
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE);
      case 1:
        return new q10.x_2(new q10.x_2.a_2());
      default:
        return new kotlinx.serialization.internal.ArrayListSerializer(CmsItem.CmsItemSerializer.INSTANCE);
    }
  }
}
