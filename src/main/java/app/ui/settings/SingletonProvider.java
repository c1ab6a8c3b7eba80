/*
 * Supplier chosen by kind. Kind 0 returns the shared FileChooserHandler instance, and kinds 1 and
 * 2 return new list serializers for Content and ItemNumbersSortingOption. Any other kind returns
 * one for PersonalisedRuleDto.
 */
package app.ui.settings;

import app.filters2.ItemNumbersSortingOption;
import cms.dto.PersonalisedRuleDto;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import sofa.models.Content;

public final class SingletonProvider implements Function0 {

    public final int kind;

    public SingletonProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
       Object result;
       switch (this.kind) {
           case 0:
               // This is the only case that returns the same object on every call; the others
               // create a new serializer each time.
               result = FileChooserHandler.INSTANCE;
               break;
           case 1:
               result = new ArrayListSerializer(Content.ContentSerializer.INSTANCE);
               break;
           case 2:
               result = new ArrayListSerializer(ItemNumbersSortingOption.ItemNumbersSortingOptionSerializer.INSTANCE);
               break;
           default:
               result = new ArrayListSerializer(PersonalisedRuleDto.PersonalisedRuleSerializer.INSTANCE);
               break;
       }

       return result;
    }
}
