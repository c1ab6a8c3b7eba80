/*
 * Calls StoreScreenKt.StoreLogo again with a long, a Modifier and a Function0 when invoked with a
 * Composer and an int that it ignores. It passes changedFlags, with bit 0 set, through
 * updateChangedFlags.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedContentLambda implements Function2 {
    public final long durationMillis;
    public final Modifier state;
    public final Function0 onClick;
    public final int changedFlags;
    public TimedContentLambda(long durationMillis1, Modifier state, Function0 onClick, int changedFlags) {
        this.durationMillis = durationMillis1;
        this.state = state;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // durationMillis leads the argument list as a long. For example, changedFlags 0 is sent to
        // the converter as 1.
        StoreScreenKt.StoreLogo(this.durationMillis, this.state, this.onClick, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
