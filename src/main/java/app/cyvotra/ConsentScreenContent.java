package app.cyvotra;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import chat.FieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsentScreenContent implements Function2 {
    public final FieldValue value;
    public final Function0 onClick;
    public final String title;

    public ConsentScreenContent(FieldValue fieldValue, Function0 function0, String str, int flags) {
        this.value = fieldValue;
        this.onClick = function0;
        this.title = str;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Flags are built from the constant 1, independent of the changed bits in p1 and of the
        // flags passed to the constructor.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PersonalShopperScreenKt.PersonalShopperAppBar(this.value, this.onClick, this.title, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
