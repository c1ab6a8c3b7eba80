package events;

import app.ui.settings.SettingsEvents;

import ex.i0_2;

/**
 * Routes each settings event to its own handler; a missing handler silently drops the event.
 */
public final class EventDispatcher implements ux.l_2 {
    public final ux.l_2 onFirst;
    public final ux.l_2 onSecond;
    public final ux.l_2 onThird;


    public EventDispatcher(ux.l_2 onFirst, ux.l_2 onSecond, ux.l_2 onThird) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }


    @Override
    public final Object invoke(Object obj) {
        // A non-Event argument throws ClassCastException; null passes the cast.
        SettingsEvents.Event event = (SettingsEvents.Event) obj;
        if (event instanceof SettingsEvents.Event.FirstEvent) {
            ux.l_2 handler = onFirst;
            if (handler != null) {
                handler.invoke(event);
            }
        } else if (event instanceof SettingsEvents.Event.SecondEvent) {
            ux.l_2 handler = onSecond;
            if (handler != null) {
                handler.invoke(event);
            }
        } else if (event instanceof SettingsEvents.Event.ThirdEvent) {
            ux.l_2 handler = onThird;
            if (handler != null) {
                handler.invoke(event);
            }
        } else if (!(event instanceof SettingsEvents.Event.NoneEvent)) {
            throw new ex.o_2(0);
        }
        return i0_2.a;
    }
}
