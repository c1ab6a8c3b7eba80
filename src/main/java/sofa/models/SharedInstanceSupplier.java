package sofa.models;

import m10.o2_2;

public final class SharedInstanceSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public SharedInstanceSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new m10.e_2(SortFilterOption.SortFilterOptionSerializer.INSTANCE);
      default:
        // Both arguments are the same o2_2.a instance.
        return new m10.y0_2(o2_2.a, o2_2.a);
    }
  }
}
