package app.cyvotra;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import chat.FieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsentScreenContent implements Function2 {
    public final FieldValue conversation;
    public final Function0 onClick;
    public final String title;

    public ConsentScreenContent(FieldValue conversation, Function0 onClick, String title, int flags) {
        this.conversation = conversation;
        this.onClick = onClick;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags are built from the constant 1, independent of the changed bits in changedArg and of the
        // flags passed to the constructor.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PersonalShopperScreenKt.PersonalShopperAppBar(this.conversation, this.onClick, this.title, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
