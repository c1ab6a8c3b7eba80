/*
 * Each invoke reads the Function1 currently held in the MutableState and wraps it in a fresh
 * LazyCell, so cells built earlier keep the function they were given.
 */
package layout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class LazyHolder implements Function0 {

    public final MutableState lazyState;

    public LazyHolder(MutableState mutableState2) {
        this.lazyState = mutableState2;
    }

    @Override
    public final Object invoke() {
        return new LazyCell((Function1) this.lazyState.getValue());
    }
}
