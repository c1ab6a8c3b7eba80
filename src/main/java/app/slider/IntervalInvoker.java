/*
 * Repeats SessionLayout.interval with the Composer handed to invoke and the captured Modifier,
 * long interval, value callback, SessionParams, SessionConfig, ViewFactory and SessionOptions.
 * Every field is final, so each invocation passes the same references and values apart from the
 * Composer.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import session.SessionConfig;
import view.ViewFactory;

public final class IntervalInvoker implements Function2 {
    public final Modifier modifier;
    /**
     * The long is passed as interval's second argument without conversion.
     */
    public final long interval;
    /**
     * onValue is the only callback captured here. It is handed to interval as is and never called
     * directly by this class.
     */
    public final Function1 onValue;
    public final SessionParams params;
    public final SessionConfig config;
    public final ViewFactory factory;
    public final SessionOptions options;

    /**
     * The first seven parameters map to the fields one to one and reach interval in this order.
     */
    public IntervalInvoker(final Modifier modifier, final long interval, final Function1 onValue, final SessionParams params, final SessionConfig config, final ViewFactory factory, final SessionOptions options, final int n) {
        this.modifier = modifier;
        this.interval = interval;
        this.onValue = onValue;
        this.params = params;
        this.config = config;
        this.factory = factory;
        this.options = options;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The value given to RecomposeScopeImplKt.updateChangedFlags is the constant 7, not a captured field, so every call passes
        // the same value.
        SessionLayout.interval(this.modifier, this.interval, this.onValue, this.params, this.config, this.factory, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
