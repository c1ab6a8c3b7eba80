/*
 * Kind 0 returns a new list serializer for Image; any other kind returns the Unit singleton.
 */
package sofa.models;

public final class ModelSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public ModelSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // The Image companion object itself is passed as the element serializer, not the result of
        // a serializer() call.
        return new kotlinx.serialization.internal.ArrayListSerializer(Image.Companion);
      default:
        return kotlin.Unit.INSTANCE;
    }
  }
}
