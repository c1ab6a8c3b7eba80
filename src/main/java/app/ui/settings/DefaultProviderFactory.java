/*
 * Supplier keyed by kind that returns either a fixed value or a list serializer.
 */
package app.ui.settings;

import cms.dto.CmsRuleDTO;
import kotlin.jvm.functions.Function0;
import runtime.CompositionLocal;
import kotlinx.serialization.internal.ArrayListSerializer;
import serializers.StringSerializer;
import serializers.builtin.NullableSerializers;
import sofa.models.RelatedLink;

/**
 * Kind 0 returns WelviZa.LOCAL. Kinds 1 and 2 wrap the related-link and String serializers. Any
 * other kind wraps a CMS rule serializer.
 */
public final class DefaultProviderFactory implements Function0 {

    public final int kind;


   public DefaultProviderFactory(int kind) {
       this.kind = kind;
    }

    @Override
    public final Object invoke() {
       Object kind;
       switch(this.kind) {
           case 0: {
               CompositionLocal local = WelviZaLocals.LocalWelviZa;
               kind = WelviZa.LOCAL;
               break;
           }
           case 1:
               // Each call builds a new ArrayListSerializer, so serializers from separate calls
               // are distinct objects.
               kind = new ArrayListSerializer(RelatedLink.RelatedLinkSerializer.INSTANCE);
               break;
           case 2:
               kind = new ArrayListSerializer(StringSerializer.INSTANCE);
               break;
           default:
               // The element serializer is wrapped as nullable, so this list may contain null
               // entries; negative kinds also land in this case.
               kind = new ArrayListSerializer(NullableSerializers.nullable(CmsRuleDTO.Serializer.INSTANCE));
               break;
       }

       return kind;
   }
}
