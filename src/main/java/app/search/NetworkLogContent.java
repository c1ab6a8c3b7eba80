/*
 * Title content that calls rk_2.b with the text "Network Log" and fixed flag values unless the
 * composer skips the group. changedArg must be an Integer, or the cast throws.
 */
package app.search;

import kotlin.Unit;

import app.slider.rk_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NetworkLogContent
implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            rk_2.b("Network Log", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x3FFFE);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
