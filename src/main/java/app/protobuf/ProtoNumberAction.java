/*
 * Given a ComposerContext and an Integer, renders NextPaySettingsSection.NextPaySettingsContent
 * with the stored Function0 and returns Unit. The Integer is only checked through getClass, which
 * throws on null, and the content gets updateChangedFlags(1).
 */
package app.protobuf;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui.ComposerContext;

public final class ProtoNumberAction implements Function2 {
    public final Function0 action;

    public ProtoNumberAction(int flags, Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ComposerContext composer = (ComposerContext) first;
        ((Integer) second).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NextPaySettingsSection.NextPaySettingsContent(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
