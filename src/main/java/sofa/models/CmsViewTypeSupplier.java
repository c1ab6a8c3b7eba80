/*
 * Each call returns a new serializer picked by the kind fixed at construction. Kind 0 gives a list
 * serializer for sort filter options. Any other kind gives an enum serializer for ModuleType that
 * writes the six names below instead of the constant names.
 */
package sofa.models;

import java.lang.annotation.Annotation;

import cms.dto.ModuleType;

public final class CmsViewTypeSupplier implements kotlin.jvm.functions.Function0 {
  /**
   * Only 0 has its own branch; any other value gives the ModuleType enum serializer.
   */
  public final int kind;

  public CmsViewTypeSupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(SortFilterOption.Companion.serializer());
      default:
        ModuleType[] pType = ModuleType.values();
        // Names line up with ModuleType.values() by position, so the enum's declaration order must
        // match this list.
        String[] pNames = new String[]{
            "brands-animator-v3",
            "multi-carousel-v3",
            "multi-teaser-v3",
            "button-list-v3",
            "Service-Banner-Vertical",
            "accordion-banner"
        };
        return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("totalplatform.core.evvoro.model.dtomodels.CmsViewType",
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
