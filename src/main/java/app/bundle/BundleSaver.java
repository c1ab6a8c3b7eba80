/*
 * Collects everything a StateStore holds into one Bundle when the saved-state registry asks for
 * it. saveState first writes each shared flow's current value into the store, then each registered
 * provider's own saved Bundle, and only then reads the store's data map. Values from both sources
 * are therefore in place before the Bundle is built.
 */
package app.bundle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BundleSaver implements SavedStateRegistry.SavedStateProvider {
    public final /* synthetic */ StateStore owner;

    public BundleSaver(StateStore stateStore) {
        this.owner = stateStore;
    }

    @Override
    public final Bundle saveState() {
        StateStore stateStore = this.owner;
        Map sharedFlows = stateStore.getSharedFlows();
        // Loops over a copy made by toMap, not over the live map returned by getSharedFlows; the
        // provider loop below does the same.
        for (Object item : kotlin.collections.MapsKt.toMap(sharedFlows).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            stateStore.put((String) entry.getKey(), ((MutableStateFlow) entry.getValue()).getValue());
        }
        Map providers = stateStore.getProviders();
        for (Object item2 : kotlin.collections.MapsKt.toMap(providers).entrySet()) {
            Map.Entry entry2 = (Map.Entry) item2;
            stateStore.put((String) entry2.getKey(), ((SavedStateRegistry.SavedStateProvider) entry2.getValue()).saveState());
        }
        LinkedHashMap data = stateStore.getData();
        // The array is sized to the map and filled in its iteration order, so three entries fill
        // pairs[0] to pairs[2] before bundleOf; an empty map gives an empty Bundle.
        Pair[] pairs = new Pair[data.size()];
        Iterator it = data.entrySet().iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                return androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
            }
            Map.Entry entry3 = (Map.Entry) it.next();
            pairs[i] = new Pair((String) entry3.getKey(), entry3.getValue());
            i++;
        }
    }
}
