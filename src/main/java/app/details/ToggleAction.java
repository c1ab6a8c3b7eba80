/*
 * Wraps one target behind Function0 so a single class can serve as a plain callback forwarder or
 * as a boolean toggle; ConditionalRender uses kind 0 to remember a stable wrapper around a dismiss
 * callback.
 */
package app.details;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 invokes the wrapped Function0. Any other kind flips a boolean MutableState.
 */
public final class ToggleAction implements Function0 {
    public final int kind;
    public final Object target;

    public ToggleAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            }
            default: {
                final MutableState mutableState2 = (MutableState)this.target;
                // The state must hold a non-null Boolean: a null value fails on unboxing, and a
                // value of another type fails on the cast.
                mutableState2.setValue(((boolean)mutableState2.getValue() ^ true));
                return Unit.INSTANCE;
            }
        }
    }
}
