/*
 * Each call builds a new kotlinx.serialization enum serializer for CellType that writes the three
 * given names in place of the constant names.
 */
package sofa.models;

import java.lang.annotation.Annotation;

public final class CellTypeValuesSupplier implements kotlin.jvm.functions.Function0 {
  @Override
  public final Object invoke() {
    CellType[] pType = CellType.values();
    // Names are matched to CellType.values() by position, so the order here must follow the enum's
    // declaration order.
    String[] pNames = new String[]{"Fabric", "Dimensions", "Feet"};
    return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("totalplatform.features.pdp.models.sofa.CellType",
        pType,
        pNames,
        new Annotation[][]{
            null,
            null,
            null
        });
  }
}
