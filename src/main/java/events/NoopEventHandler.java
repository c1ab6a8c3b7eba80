package events;

import ex.i0_2;

import w4.v1_2;

/**
 * Accepts only v1_2.a_2 or null; anything else throws ClassCastException, and nothing else
 * happens.
 */
public final class NoopEventHandler implements ux.l_2 {

    @Override
    public final Object invoke(Object obj) {
        v1_2.a_2 event = (v1_2.a_2) obj;
        return i0_2.a;
    }
}
