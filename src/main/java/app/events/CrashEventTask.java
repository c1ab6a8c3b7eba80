/*
 * Turns a captured throwable into a crash JSON event and hands it to the dispatcher with the
 * session's metrics. The timestamp is fixed at construction, so the event keeps the time of
 * capture however late send runs.
 */
package app.events;

import app.exceptions.ExceptionJsonMapper;
import app.logging.Logger2;
import org.json.JSONException;
import org.json.JSONObject;
import app.session.FeatureKeys;
import app.settings.SettingsProvider;
import app.task.StartupEventDispatcher;

public final class CrashEventTask implements EventSender.Sendable {
   public final Throwable throwable;
   public final Thread thread;
   public final FeatureKeys session;
   public final long timestamp;

   public CrashEventTask(final Throwable throwable, final Thread thread, final FeatureKeys session,
         final long timestamp) {
      this.throwable = throwable;
      this.thread = thread;
      this.session = session;
      this.timestamp = timestamp;
   }

   @Override
   public final void send(final StartupEventDispatcher dispatcher) {
      Throwable error = this.throwable;
      Thread thread = this.thread;
      // The throwable and thread travel to the dispatcher as extra details alongside the JSON.
      Object[] details = new Object[]{error, thread};
      JSONObject crashEvent = this.toCrashEvent(error, thread);
      if(crashEvent != null) {
         // Dispatch is skipped when JSON building failed; the false flag here differs from the
         // true passed by the error and identify-user tasks.
         dispatcher.dispatchTimedEvent(crashEvent, this.timestamp, 0L, SettingsProvider.metricsFor(this.session), false, details);
      }
   }

   private JSONObject toCrashEvent(final Throwable cause, final Thread thread) {
      JSONObject jsonEvent = null;
      try {
         jsonEvent = ExceptionJsonMapper.toJson(cause);
         jsonEvent.put("characteristics.has_crash", true);
         jsonEvent.put("error.is_fatal", true);
         Logger2.info("dtxEventGeneration", "crash event: " + jsonEvent);
      } catch (JSONException e) {
         Logger2.info("dtxEventGeneration", "crash event can\'t be generated");
         // A JSON failure yields null rather than a partial object, which send reads as nothing to
         // report.
         jsonEvent = null;
      }
      return jsonEvent;
   }
}
