package app.protobuf;

import com.google.protobuf.ProtoKeyCalc;

import functions.NoArgFunction;
import functions.TwoArgFunction;

import lang.NoValue;

import ui.ComposerContext;

public final class ProtoNumberAction implements TwoArgFunction {
    public final NoArgFunction action;

    public ProtoNumberAction(int flags, NoArgFunction function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ComposerContext composer = (ComposerContext) first;
        ((Integer) second).getClass();
        // Flags are derived from compute(1), unlike ProtoTagAction, which uses 7.
        int updatedFlags = ProtoKeyCalc.compute(1);
        NextPaySettingsSection.NextPaySettingsContent(this.action, composer, updatedFlags);
        return NoValue.INSTANCE;
    }
}
