/*
 * Picks a new serializer by the kind fixed at construction: a list of sort filter options for kind
 * 0, or a string-to-string map for any other kind.
 */
package sofa.models;

import kotlinx.serialization.internal.StringSerializer;

public final class SharedInstanceSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public SharedInstanceSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // The map serializer decodes into a LinkedHashMap, so entries keep the order in which they
        // were read.
        return new kotlinx.serialization.internal.ArrayListSerializer(SortFilterOption.Companion.serializer());
      default:
        // Both arguments are the same StringSerializer.INSTANCE instance.
        return new kotlinx.serialization.internal.LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
    }
  }
}
