/*
 * Runs a deferred action chosen by kind. Kind 0 returns the Pair target wrapped in a one-element
 * list, kind 1 sets a MutableState to false, and any other kind calls m() on the target.
 */
package app.state;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import t00.u1_2;

public final class ActionProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    public ActionProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CollectionsKt.listOf((Pair) this.target);
            case 1:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                break;
            default:
                ((u1_2) this.target).m();
                break;
        }
        // Kinds 1 and above reach this line, so they return Unit rather than a computed value.
        return Unit.INSTANCE;
    }
}
