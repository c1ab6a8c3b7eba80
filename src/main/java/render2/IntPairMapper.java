/*
 * Splits a PackedSize's long into a list of two Integers, high 32 bits first; a value of (3L <<
 * 32) | 5 gives [3, 5].
 */
package render2;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class IntPairMapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PackedSize packed = (PackedSize) obj2;
        return CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf((int)(packed.value >> 32)), Integer.valueOf((int)(packed.value & 4294967295L))});
    }
}
