/*
 * When a disposable effect starts, registers a value under a key in KeyedSlots and returns a
 * KeyedRecord for that key and value. A key can be in slotMap only once at a time.
 */
package app.state2;

import androidx.compose.runtime.DisposableEffectScope;

import w1.h0_2;

import kotlin.jvm.functions.Function1;

public final class KeyedPut implements Function1 {
    public final KeyedSlots map;
    public final Object key;
    public final ValueSlot value;

    public KeyedPut(KeyedSlots map, Object key, ValueSlot value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope) {
        DisposableEffectScope slotScope = (DisposableEffectScope) scope;
        KeyedSlots self = map;
        h0_2<Object, SofaImage> slots = self.slotMap;
        Object key = this.key;
        // A key already in slotMap is rejected with IllegalArgumentException, so a duplicate fails
        // before any state changes.
        if (slots.a(key)) {
            throw new IllegalArgumentException("Key " + key + " was used multiple times ");
        }
        // The key is removed from pending before the value is stored in slotMap.
        self.pending.remove(key);
        ValueSlot value = this.value;
        slots.m(key, value);
        // The returned KeyedRecord holds the slots, the key and the value.
        return new KeyedRecord(self, key, value);
    }
}
