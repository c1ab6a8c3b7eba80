/*
 * Adapts a Compose content call. When invoked with a Composer, it emits content under key through
 * KeyedSlots.emit, with changed flags rebuilt from the captured flags.
 */
package app.state2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class KeyedContent implements Function2 {
    public final KeyedSlots slots;
    public final Object key;
    public final ComposableLambdaImpl content;
    public final int flags;

    public KeyedContent(KeyedSlots slots, Object key, ComposableLambdaImpl content, int flags) {
        this.slots = slots;
        this.key = key;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object builder, Object value) {
        // The second argument must be a non-null Integer, but its value is not used. The changed
        // flags come only from the captured field.
        Composer $composer = (Composer) builder;
        ((Integer) value).getClass();
        // The lowest bit is always set. For example, flags 6 is passed to RecomposeScopeImplKt.updateChangedFlags as 7.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // slots, key and content are passed exactly as captured, along with the current Composer
        // and the rebuilt flags.
        slots.emit(key, content, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
