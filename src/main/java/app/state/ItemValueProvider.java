/*
 * Produces a result chosen by kind. Kind 0 drains a RequestRegistry's pending item requests into
 * one list, kind 1 reads a function held in a MutableState, and other kinds find the highest float
 * among a j5.r_2's entries. Each kind casts the shared target differently, so the kind passed in
 * must match the target's type.
 */
package app.state;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class ItemValueProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    public ItemValueProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RequestRegistry registry = (RequestRegistry) this.target;
                List itemRequests = registry.pendingItems;
                ArrayList arrayList = new ArrayList();
                int size = itemRequests.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Each pending element is a Function0 returning a List, and each returned list
                    // is passed to fx.t_2.w along with the accumulator.
                    fx.t_2.w((List) ((Function0) itemRequests.get(i2)).invoke(), arrayList);
                }
                // After this reset, a second call with no new requests loops over an empty list
                // and returns an empty ArrayList.
                registry.pendingItems = EmptyList.INSTANCE;
                return arrayList;
            }
            case 1:
                return (kotlin.jvm.functions.Function1) (kotlin.reflect.KFunction) ((MutableState) this.target).getValue();
            default: {
                // Picks the entry with the largest value, or 0 when there is none.
                ArrayList infos = ((j5.r_2) this.target).e;
                Object best;
                if (infos.isEmpty()) {
                    best = null;
                } else {
                    best = infos.get(0);
                    float bestValue = ((j5.v_2) best).a.i.c();
                    int lastIndex = CollectionsKt.getLastIndex(infos);
                    int i = 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            Object candidate = infos.get(i);
                            float value = ((j5.v_2) candidate).a.i.c();
                            // Only a strictly larger value replaces the current best, so ties keep
                            // the earlier entry. For example, values 3, 7, 7, 5 pick index 1 and
                            // return 7.
                            if (Float.compare(bestValue, value) < 0) {
                                best = candidate;
                                bestValue = value;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                j5.v_2 info = (j5.v_2) best;
                // The result is read again from the chosen entry's a.i.c() and boxed as a Float.
                return info != null ? info.a.i.c() : 0.0F;
            }
        }
    }
}
