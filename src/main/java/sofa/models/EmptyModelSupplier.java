/*
 * Kind 0 returns a new list serializer for PageSection. Any other kind returns what k_2.box gives
 * for 0L.
 */
package sofa.models;

public final class EmptyModelSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public EmptyModelSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(PageSection.Companion.serializer());
      default:
        return v5.k_2.box(0L);
    }
  }
}
