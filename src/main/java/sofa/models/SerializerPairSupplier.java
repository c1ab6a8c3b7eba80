/*
 * Picks a result by the kind fixed at construction. Kind 0 gives the SofaType serializer, kind 1
 * the Unit singleton, and any other kind the PlacementContent serializer.
 */
package sofa.models;

import cms.dto.PlacementContent;

public final class SerializerPairSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public SerializerPairSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return SofaType.Companion.serializer();
      case 1:
        return kotlin.Unit.INSTANCE;
      default:
        return PlacementContent.Companion.serializer();
    }
  }
}
