/*
 * Callback whose behavior depends on kind. Kind 0 navigates a NavController up and returns its
 * result. Any other kind turns the DebugToggleComposer payload off and returns Unit.
 */
package app.debugconsole.navigation;

import app.navigation.types.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import toggles.DebugToggleComposer;

public final class TaggedCallback implements Function0 {
    public final int kind;
    public final Object payload;

    public TaggedCallback(Object payload, int kind) {
        this.kind = kind; this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ((NavController) payload).navigateUp();
            default: ((DebugToggleComposer) payload).setEnabled(false); return Unit.INSTANCE;
        }
    }
}
