/*
 * Kind 0 returns a new list serializer for content pages. Any other kind returns a serializer for
 * the PersonalisedContent.Empty singleton.
 */
package sofa.models;

import java.lang.annotation.Annotation;

import cms.dto.PersonalisedContent;
import kotlinx.serialization.internal.ObjectSerializer;

public final class PersonalisedEmptySupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public PersonalisedEmptySupplier(int pKind) {
    this.kind = pKind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new kotlinx.serialization.internal.ArrayListSerializer(ContentPage.Companion.serializer());
      default:
        // ObjectSerializer decodes to the same Empty instance it is given. The empty annotation
        // array means the object carries no serial annotations.
        return new ObjectSerializer(
            "totalplatform.core.evvoro.model.dtomodels.PersonalisedContentDTO.Empty",
            PersonalisedContent.Empty.INSTANCE,
            new Annotation[0]);
    }
  }
}
