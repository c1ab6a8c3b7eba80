/*
 * Kind 0 returns a new list serializer for Source. Any other kind returns the serializer that
 * ModuleType's companion supplies.
 */
package sofa.models;

import cms.dto.ModuleType;

public final class SerializerSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public SerializerSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(Source.Companion.serializer());
      default:
        return ModuleType.Companion.serializer();
    }
  }
}
