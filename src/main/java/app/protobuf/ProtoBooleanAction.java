package app.protobuf;

import com.google.protobuf.ProtoKeyCalc;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import lang.NoValue;

import ui.ComposerContext;

public final class ProtoBooleanAction implements TwoArgFunction {
    public final boolean value;
    public final OneArgFunction callback;

    public ProtoBooleanAction(boolean z, OneArgFunction function1, int flags) {
        this.value = z;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        ((Integer) obj2).getClass();
        // The flags passed on come from compute(1), not from the incoming argument.
        int updatedFlags = ProtoKeyCalc.compute(1);
        BiometricSettingsSection.BiometricSettingsContent(this.value, this.callback, composer, updatedFlags);
        return NoValue.INSTANCE;
    }
}
