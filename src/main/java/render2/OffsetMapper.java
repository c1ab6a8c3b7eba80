/*
 * Maps a Packed value to Boolean.FALSE when it equals Packed.UNSPECIFIED. Otherwise it returns a
 * list of the raw width and the height, wrapped in Scalar and mapped with TUPLE_KEY under the
 * Predicate taken from the first argument.
 */
package render2;

import app.state2.Predicate;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import units.Packed;
import units.Scalar;

public final class OffsetMapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Packed packed = (Packed) obj2;
        if (packed == null ? false : Packed.isEqual(packed.packed, Packed.UNSPECIFIED)) {
            return Boolean.FALSE;
        }
        return CollectionsKt.arrayListOf(new Object[]{Packed.widthOf(packed.packed), KeyDefs.mapValue(new Scalar(Packed.heightOf(packed.packed)), KeyDefs.TUPLE_KEY, (Predicate) obj)});
    }
}
