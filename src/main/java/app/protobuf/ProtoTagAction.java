/*
 * Given a ComposerContext and an Integer, renders SignOutItem's Content with the stored Function0
 * and returns Unit. The Integer is only null-checked through getClass, and the flags passed on
 * come from updateChangedFlags(7), not 1.
 */
package app.protobuf;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui.ComposerContext;

public final class ProtoTagAction implements Function2 {
    public final Function0 action;

    public ProtoTagAction(int flags, Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ComposerContext composer = (ComposerContext) first;
        ((Integer) second).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        SignOutItem.INSTANCE.Content(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
