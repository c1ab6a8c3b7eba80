package events;

import kotlin.Unit;

import w4.v1_2;

/**
 * Accepts only v1_2.a_2 or null; anything else throws ClassCastException, and nothing else
 * happens.
 */
public final class NoopEventHandler implements kotlin.jvm.functions.Function1 {

    @Override
    public final Object invoke(Object obj) {
        v1_2.a_2 event = (v1_2.a_2) obj;
        return Unit.INSTANCE;
    }
}
