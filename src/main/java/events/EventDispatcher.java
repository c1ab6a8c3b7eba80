/*
 * Routes each SettingsEvents.Event to the handler stored for its subtype, calling at most one
 * handler per event, and returns Unit. A null handler drops the event silently, and NoneEvent is
 * accepted without effect. Any other subtype throws an ex.o_2 built with 0.
 */
package events;

import app.ui.settings.SettingsEvents;

import kotlin.Unit;

public final class EventDispatcher implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onFirst;
    public final kotlin.jvm.functions.Function1 onSecond;
    public final kotlin.jvm.functions.Function1 onThird;


    public EventDispatcher(kotlin.jvm.functions.Function1 onFirst, kotlin.jvm.functions.Function1 onSecond, kotlin.jvm.functions.Function1 onThird) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }


    @Override
    public final Object invoke(Object obj) {
        // A null obj passes the cast, matches no instanceof test, not even NoneEvent, and so
        // reaches the throw.
        SettingsEvents.Event event = (SettingsEvents.Event) obj;
        if (event instanceof SettingsEvents.Event.FirstEvent) {
            kotlin.jvm.functions.Function1 handler = onFirst;
            if (handler != null) {
                handler.invoke(event);
            }
        } else if (event instanceof SettingsEvents.Event.SecondEvent) {
            kotlin.jvm.functions.Function1 handler = onSecond;
            if (handler != null) {
                handler.invoke(event);
            }
        } else if (event instanceof SettingsEvents.Event.ThirdEvent) {
            kotlin.jvm.functions.Function1 handler = onThird;
            if (handler != null) {
                handler.invoke(event);
            }
        } else if (!(event instanceof SettingsEvents.Event.NoneEvent)) {
            throw new ex.o_2(0);
        }
        return Unit.INSTANCE;
    }
}
