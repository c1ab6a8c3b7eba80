/*
 * Turns an Offset into a list of two Floats, taken from the high and then the low 32 bits of its
 * packed long.
 */
package render2;

import geometry.Offset;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class FloatPairMapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Offset offset = (Offset) obj2;
        // the marker offset is saved as false instead of its two coordinates
        if (offset == null ? false : Offset.equalsPacked(offset.packed, 9205357640488583168L)) {
            return Boolean.FALSE;
        }
        // Each half is reinterpreted with Float.intBitsToFloat rather than converted numerically,
        // so the bits round-trip exactly.
        return CollectionsKt.arrayListOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.packed >> 32))), Float.valueOf(Float.intBitsToFloat((int) (offset.packed & 4294967295L)))});
    }
}
