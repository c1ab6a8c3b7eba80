/*
 * Picks a result by the kind fixed at construction. Kinds 0, 2 and the default give new list
 * serializers for option items, item-number filter options and pictures.
 */
package sofa.models;

import app.filters2.ItemNumbersFilterOption;
import cms.dto.PictureDto;

public final class FourVariantSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public FourVariantSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(OptionItem.Companion.serializer());
      case 1:
        // Kind 1 returns the Unit singleton, not a serializer, so a caller cannot treat every
        // result as a serializer.
        return kotlin.Unit.INSTANCE;
      case 2:
        return new kotlinx.serialization.internal.ArrayListSerializer(ItemNumbersFilterOption.Companion.serializer());
      default:
        return new kotlinx.serialization.internal.ArrayListSerializer(PictureDto.Companion.serializer());
    }
  }
}
