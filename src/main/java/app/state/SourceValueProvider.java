/*
 * Produces a result chosen by kind. Kind 0 collects and clears a RequestRegistry's zone requests,
 * and kind 1 reads a function from a MutableState. Kind 2 passes an Object[] target to
 * io.ktor.util.internal.b_2.a, and other kinds return the largest a.c() value among a j5.r_2's
 * entries.
 */
package app.state;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class SourceValueProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    public SourceValueProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RequestRegistry registry = (RequestRegistry) this.target;
                List zoneRequests = registry.zoneRequests;
                ArrayList arrayList = new ArrayList();
                int size = zoneRequests.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Each registered Function0 is invoked once here, and its List result is
                    // handed to fx.t_2.w with the accumulator.
                    fx.t_2.w((List) ((Function0) zoneRequests.get(i2)).invoke(), arrayList);
                }
                // Replacing the list after the loop means requests invoked here are not invoked
                // again by later calls, so an immediate second call returns an empty list.
                registry.zoneRequests = EmptyList.INSTANCE;
                return arrayList;
            }
            case 1:
                return (kotlin.jvm.functions.Function1) (kotlin.reflect.KFunction) ((MutableState) this.target).getValue();
            case 2:
                return io.ktor.util.internal.b_2.a((Object[]) this.target);
            default: {
                // Picks the entry with the largest value, or 0 when there is none.
                ArrayList infos = ((j5.r_2) this.target).e;
                Object best;
                if (infos.isEmpty()) {
                    best = null;
                } else {
                    best = infos.get(0);
                    float bestValue = ((j5.v_2) best).a.c();
                    int lastIndex = CollectionsKt.getLastIndex(infos);
                    int i = 1;
                    // The loop runs only when there are at least two entries; with a single entry,
                    // that entry's value is returned.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object candidate = infos.get(i);
                            float value = ((j5.v_2) candidate).a.c();
                            // Float.compare orders NaN above every number, so a NaN value becomes
                            // the best and stays the best. Otherwise the first strictly largest
                            // entry wins: for 2, 9, 9 the entry at index 1 is chosen and 9 is
                            // returned.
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
                return info != null ? info.a.c() : 0.0F;
            }
        }
    }
}
