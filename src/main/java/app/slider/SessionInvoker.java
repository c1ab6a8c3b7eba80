/*
 * Holds the arguments of one SessionLayout.show call and replays it with the Composer given to
 * invoke. Those arguments are a StringsSpec host, a nullable Long deadline, result and error
 * callbacks, a SessionConfig, a ViewFactory, a SessionState, SessionParams and SessionOptions.
 * Every field is final, so only the Composer changes from one call to the next.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.StringsSpec;
import androidx.compose.runtime.Composer;
import session.SessionConfig;
import view.ViewFactory;

public final class SessionInvoker implements Function2 {
    public final StringsSpec host;
    /**
     * A boxed Long that may be null. show receives it as the object, not unboxed.
     */
    public final Long deadline;
    /**
     * onResult and onError share type Function1, so swapping them in the constructor compiles but
     * swaps which callback show gets for each role.
     */
    public final Function1 onResult;
    public final Function1 onError;
    public final SessionConfig config;
    public final ViewFactory factory;
    public final SessionState state;
    public final SessionParams params;
    public final SessionOptions options;
    /**
     * For example, flags 6 arrives at RecomposeScopeImplKt.updateChangedFlags as 7.
     */
    public final int flags;

    public SessionInvoker(final StringsSpec host, final Long deadline, final Function1 onResult, final Function1 onError, final SessionConfig config, final ViewFactory factory, final SessionState state, final SessionParams params, final SessionOptions options, final int flags) {
        this.host = host;
        this.deadline = deadline;
        this.onResult = onResult;
        this.onError = onError;
        this.config = config;
        this.factory = factory;
        this.state = state;
        this.params = params;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Bit 0x1 is always set on flags before RecomposeScopeImplKt.updateChangedFlags, and its other bits pass through unchanged.
        SessionLayout.show(this.host, this.deadline, this.onResult, this.onError, this.config, this.factory, this.state, this.params, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
