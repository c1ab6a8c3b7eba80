package sofa.models;

import cms.dto.CmsItem;
import m10.o2_2;

public final class NullableVariantSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public NullableVariantSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    // Kind 1 alone avoids m10.e_2; kinds beyond 0 and 1 select CmsItem.
    switch (kind) {
      case 0:
        return new m10.e_2(o2_2.a);
      case 1:
        return new q10.x_2(new q10.x_2.a_2());
      default:
        return new m10.e_2(CmsItem.CmsItemSerializer.INSTANCE);
    }
  }
}
