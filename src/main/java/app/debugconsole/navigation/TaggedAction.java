/*
 * Callback whose behavior depends on kind. Kind 0 navigates a NavController up. Kind 1 runs a
 * Function0 payload. Any other kind sets a DebugNodeOwner's flag to true.
 */
package app.debugconsole.navigation;

import app.navigation.types.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import nodes.DebugNodeOwner;

public final class TaggedAction implements Function0 {
    public final int kind;
    public final Object payload;

    public TaggedAction(Object payload, int kind) {
        this.kind = kind; this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Returns whatever navigateUp returns. Kind 1 returns Unit and the default case
            // returns Boolean.TRUE.
            case 0: return ((NavController) payload).navigateUp();
            case 1: ((Function0) payload).invoke(); return Unit.INSTANCE;
            default: ((DebugNodeOwner) payload).flagHolder.setFlag(true); return Boolean.TRUE;
        }
    }
}
