package app.state2;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.o_2;

import s3.i_2;

import kotlin.jvm.functions.Function2;

/**
 * Callback that re-emits content under key through slots.emit.
 */
public final class KeyedContent implements Function2 {
    public final KeyedSlots slots;
    public final Object key;
    public final i_2 content;
    public final int flags;

    public KeyedContent(KeyedSlots slots, Object key, i_2 content, int flags) {
        this.slots = slots;
        this.key = key;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object builder, Object value) {
        o_2 $composer = (o_2) builder;
        ((Integer) value).getClass();
        // The lowest bit is always set. For example, flags 6 is passed to r1_2.d as 7.
        int $dirty = r1_2.d(flags | 1);
        slots.emit(key, content, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
