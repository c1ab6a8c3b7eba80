package app.debug.ui;

import kotlin.Unit;

import app.slider.rk_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Kotlin lambda class
public final class MasIdContent implements Function2 {

    public MasIdContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            rk_2.b("Mas Id", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
