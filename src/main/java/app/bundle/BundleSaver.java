package app.bundle;

import android.os.Bundle;

import ex.Pair;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saves a StateStore by turning its values map into key-value pairs.
 */
public final class BundleSaver implements ob.b_2.b_3 {
    public final /* synthetic */ StateStore owner;

    public BundleSaver(StateStore stateStore) {
        this.owner = stateStore;
    }

    @Override
    public final Bundle a() {
        // Both put loops finish before values is read, so the pairs include whatever those puts
        // store.
        StateStore stateStore = this.owner;
        Map map = stateStore.secondaryFlows;
        for (Object item : fx.i0_2.k(map).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            stateStore.put((String) entry.getKey(), ((w00.v0_2) entry.getValue()).getValue());
        }
        Map map2 = stateStore.observedValues;
        for (Object item2 : fx.i0_2.k(map2).entrySet()) {
            Map.Entry entry2 = (Map.Entry) item2;
            stateStore.put((String) entry2.getKey(), ((ob.b_2.b_3) entry2.getValue()).a());
        }
        LinkedHashMap linkedHashMap = stateStore.values;
        // The array is sized before iterating. Pairs keep the map's insertion order, and an empty
        // map gives a zero-length array.
        Pair[] pairArr = new Pair[linkedHashMap.size()];
        Iterator it = linkedHashMap.entrySet().iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                return z6.c_2.a(Arrays.copyOf(pairArr, pairArr.length));
            }
            Map.Entry entry3 = (Map.Entry) it.next();
            pairArr[i] = new Pair((String) entry3.getKey(), entry3.getValue());
            i++;
        }
    }
}
