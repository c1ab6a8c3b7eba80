/*
 * Returns one of three objects, picked by the kind fixed at construction. Kinds 0 and 1 give new
 * list serializers for swatch groups and for item-number filter options. Any other kind gives the
 * result of h0_2.h called with WidgetSource's constants, six serial names and six null annotation
 * slots.
 */
package sofa.models;

import java.lang.annotation.Annotation;

import app.filters2.ItemNumbersFilterOption;
import cms.dto.WidgetSource;

public final class CmsExternalTypeSupplier implements kotlin.jvm.functions.Function0 {
  /**
   * Only 0 and 1 have their own branches; every other value, negative ones included, falls to the
   * default branch.
   */
  public final int kind;

  public CmsExternalTypeSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(SwatchGroupDTO.SwatchGroupDTOSerializer.INSTANCE);
      case 1:
        return new kotlinx.serialization.internal.ArrayListSerializer(ItemNumbersFilterOption.Serializer.INSTANCE);
      default:
        WidgetSource[] pType = WidgetSource.values();
        // Each name pairs with the WidgetSource constant at the same position in values(), so
        // reordering either side changes which constant a name stands for.
        String[] pNames = new String[]{
            "OSA",
            "Peltedor",
            "KeepMeInTheLoop",
            "BeInTheKnow",
            "WelraZo",
            "ThreeStep"
        };
        return m10.h0_2.h("totalplatform.core.evvoro.model.dtomodels.CmsExternalContentType",
            pType,
            pNames,
            new Annotation[][]{
                null,
                null,
                null,
                null,
                null,
                null
            });
    }
  }
}
