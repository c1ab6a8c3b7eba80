/*
 * Holds small helpers: a hash combiner, a factory for a state holder that the composer remembers,
 * and a callback event.
 */
package app.actions;

import callbacks.CallbackList;

import listeners.EventListener;

import render2.TextStyle;

import androidx.compose.runtime.ComposerImpl;

import state.StateHolder;

public final class HashHelper implements CallbackList.Event {
    public static int combineHash(int i, int i2, TextStyle textStyle) {
        // The style hash is added before multiplying: style hash 10, i 1 and i2 31 give (10 + 1) *
        // 31 = 341.
        return (textStyle.hashCode() + i) * i2;
    }

    public static StateHolder newCollector(ComposerImpl composerImpl) {
        StateHolder holder = new StateHolder();
        // The composer keeps this holder, and the same instance is returned.
        composerImpl.rememberValue(holder);
        return holder;
    }

    @Override // callbacks.CallbackList.Event
    public void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }
}
