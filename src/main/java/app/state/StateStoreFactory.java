/*
 * Builds a StateStore for a Context after placing Unit under StateKeys.MARKER in the builder's
 * extras map.
 */
package app.state;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;

public final class StateStoreFactory implements StateStoreHolder.Factory {
    @Override
    public final StateStore create(Context context) {
        StateStore.Builder builder = new StateStore.Builder(context);
        Unit value = Unit.INSTANCE;
        StateExtras.Key<Unit> key = StateKeys.MARKER;
        Map map = builder.extras.map;
        // Unit.INSTANCE is never null, so the marker is put; the remove branch runs only for a
        // null value.
        if (value != null) {
            map.put(key, value);
        } else {
            map.remove(key);
        }
        return builder.build();
    }
}
