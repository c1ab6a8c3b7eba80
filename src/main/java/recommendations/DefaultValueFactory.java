/*
 * Supplier keyed by kind. Kinds 0 and 1, and any kind outside 0 to 3, give new list serializers
 * for String, Size2 and CmsItem elements. Kind 2 returns Boolean.TRUE and kind 3 returns Unit.
 */
package recommendations;

import cms.dto.CmsItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import metrics.FloatConstants;
import kotlinx.serialization.internal.ArrayListSerializer;
import serializers.StringSerializer;
import sofa.models.Size2;

public final class DefaultValueFactory implements Function0 {
    public final int kind;


    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0: {
                // Every call creates a new serializer instance.
                result = new ArrayListSerializer(StringSerializer.INSTANCE);
                break;
            }
            case 1: {
                result = new ArrayListSerializer(Size2.SizeSerializer.INSTANCE);
                break;
            }
            case 2: {
                float defaultValue = FloatConstants.DEFAULT;
                result = Boolean.TRUE;
                break;
            }
            case 3: {
                result = Unit.INSTANCE;
                break;
            }
            // Negative kinds and kinds above 3 both fall through to this case.
            default: {
                result = new ArrayListSerializer(CmsItem.CmsItemSerializer.INSTANCE);
                break;
            }
        }
        return result;
    }
}
