/*
 * Produces a result chosen by kind. Kind 0 wraps Route.Args in a one-element list, and kind 1
 * builds a v5.g_2 from q0_2.b applied to q3_2.f, q3_2.g and the invoked progress. Kind 2 returns
 * target.p.f(), and other kinds reset a SizeGuideViewModel's uiState to Idle and return Unit.
 */
package app.state;

import f4.q0_2;

import h3.q3_2;

import l2.u1_2;

import app.navigation.Route;
import app.pdp.state2.SizeGuideState;
import app.pdp.viewmodel.SizeGuideViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class StateActionProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    /**
     * The destination argument is stored as kind and provider as target, so callers pass the
     * target first.
     */
    public StateActionProvider(Object provider, int destination) {
        this.kind = destination;
        this.target = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CollectionsKt.listOf((Route.Args) this.target);
            case 1: {
                q3_2.b progress = (q3_2.b) this.target;
                float value = q0_2.b(q3_2.f, q3_2.g, progress.invoke());
                return new v5.g_2(value);
            }
            case 2:
                return ((u1_2) this.target).p.f();
            default:
                ((SizeGuideViewModel) this.target).uiState.setValue(SizeGuideState.Idle.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
