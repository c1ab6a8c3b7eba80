/*
 * Kind 0 returns a new list serializer for Link, kind 1 the Unit singleton, and any other kind
 * what k_2.box gives for 0L.
 */
package sofa.models;

public final class VersionedModelSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public VersionedModelSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(Link.Companion.serializer());
      case 1:
        return kotlin.Unit.INSTANCE;
      default:
        return v5.k_2.box(0L);
    }
  }
}
