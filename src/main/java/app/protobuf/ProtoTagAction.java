package app.protobuf;

import com.google.protobuf.ProtoKeyCalc;

import functions.NoArgFunction;
import functions.TwoArgFunction;

import lang.NoValue;

import ui.ComposerContext;

public final class ProtoTagAction implements TwoArgFunction {
    public final NoArgFunction action;

    public ProtoTagAction(int flags, NoArgFunction function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ComposerContext composer = (ComposerContext) first;
        ((Integer) second).getClass();
        // Uses compute(7), where the sibling actions use compute(1).
        int updatedFlags = ProtoKeyCalc.compute(7);
        SignOutItem.Content(this.action, composer, updatedFlags);
        return NoValue.INSTANCE;
    }
}
