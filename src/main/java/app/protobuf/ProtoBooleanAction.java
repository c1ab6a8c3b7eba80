/*
 * Given a ComposerContext and an Integer, renders
 * BiometricSettingsSection.BiometricSettingsContent with the stored boolean and callback, then
 * returns Unit. The Integer is only touched by getClass, which throws on null, and the content
 * receives updateChangedFlags(1) rather than the incoming value.
 */
package app.protobuf;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui.ComposerContext;

public final class ProtoBooleanAction implements Function2 {
    public final boolean value;
    public final Function1 callback;

    public ProtoBooleanAction(boolean z, Function1 function1, int flags) {
        this.value = z;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BiometricSettingsSection.BiometricSettingsContent(this.value, this.callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
