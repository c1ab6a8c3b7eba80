/*
 * Converts a throwable into an error JSON event named by the constructor's type argument and
 * dispatches it with the session metrics of the linked event.
 */
package app.events;

import app.exceptions.ExceptionJsonMapper;
import app.logging.Logger2;
import org.json.JSONException;
import org.json.JSONObject;
import app.settings.SettingsProvider;
import app.task.StartupEventDispatcher;

public final class ErrorEventTask implements EventSender.Sendable {
   public final TimedEvent event;
   public final Throwable throwable;
   public final String name;

   public ErrorEventTask(final TimedEvent event, final Throwable throwable, final String type) {
      this.event = event;
      this.throwable = throwable;
      this.name = type;
   }

   @Override
   public final void send(final StartupEventDispatcher dispatcher) {
      String type = this.name;
      JSONObject errorEvent = null;
      try {
         errorEvent = ExceptionJsonMapper.toJson(this.throwable);
         errorEvent.put("name", type);
         errorEvent.put("characteristics.has_exception", true);
         Logger2.info("dtxEventGeneration", "error event: " + errorEvent);
      } catch (JSONException e) {
         Logger2.info("dtxEventGeneration", "error event can\'t be generated");
         // A JSON failure yields null, and no event is dispatched.
         errorEvent = null;
      }

      if (errorEvent != null) {
         // Unlike crash events, the timestamp is read from the clock when send runs; event must be
         // non-null because its session selects the metrics.
         dispatcher.dispatchTimedEvent(errorEvent, Connectivity.clock.now(), 0L,
               SettingsProvider.metricsFor(this.event.session), true, null);
      }
   }
}
