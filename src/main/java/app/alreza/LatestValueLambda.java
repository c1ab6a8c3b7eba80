/*
 * Value supplier chosen by kind. Kind 0 returns the promo banner of the session held in
 * WelraZoState. Any other kind returns a new SerializerWrapper around StringSerializer.INSTANCE on
 * every call.
 */
package app.alreza;

import app.config3.ScheduledEvent;
import app.welrazo.WelraZoState;
import m10.SerializerWrapper;
import m10.StringSerializer;
import kotlin.jvm.functions.Function0;

public final class LatestValueLambda implements Function0 {
    public final int kind;

    public LatestValueLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ScheduledEvent value = (ScheduledEvent) WelraZoState.currentSessionFlow.state.getValue();
                    // When no session is held, the result is null rather than an exception.
                    return value != null ? value.configuration.promoBanner : null;
                }
            default:
                return new SerializerWrapper<>(StringSerializer.INSTANCE);
        }
    }
}
