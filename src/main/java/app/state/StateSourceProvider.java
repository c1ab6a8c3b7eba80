/*
 * Returns a value picked by kind. Kind 0 gives a one-element list of Route.Args, kind 1 gives the
 * result of target.p.b(), and other kinds give the result of a() on an aw.c_2 target.
 */
package app.state;

import l2.u1_2;

import app.navigation.Route;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class StateSourceProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    public StateSourceProvider(Object provider, int destination) {
        this.kind = destination;
        this.target = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CollectionsKt.listOf((Route.Args) this.target);
            case 1:
                return ((u1_2) this.target).p.b();
            default:
                return ((aw.c_2) this.target).a();
        }
    }
}
