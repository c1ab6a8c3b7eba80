package agents.bag;

import ex.i0_2;

import ux.a_2;

/**
 * Does nothing and returns i0_2.a. It can fill a required callback slot.
 */
public final class EmptyAction implements a_2 {
    @Override
    public final Object invoke() {
        return i0_2.a;
    }
}
