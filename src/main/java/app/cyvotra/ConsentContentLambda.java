package app.cyvotra;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import chat.FieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsentContentLambda implements Function2 {
    public final FieldValue value;
    public final Function0 onClick;
    public final String title;

    public ConsentContentLambda(FieldValue fieldValue, Function0 function0, String str) {
        this.value = fieldValue;
        this.onClick = function0;
        this.title = str;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // The body is skipped when bit 0 and the low two changed bits allow it. The app bar always
        // receives 0 as its changed flags.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PersonalShopperScreenKt.PersonalShopperAppBar(this.value, this.onClick, this.title, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
