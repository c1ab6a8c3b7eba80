/*
 * Builds a one-entry JSON event carrying the session's user id and dispatches it with the current
 * clock time and the session's metrics.
 */
package app.events;

import app.logging.Logger2;
import org.json.JSONException;
import org.json.JSONObject;
import app.session.FeatureKeys;
import app.settings.SettingsProvider;
import app.task.StartupEventDispatcher;

public final class IdentifyUserEventTask implements EventSender.Sendable {
   public final FeatureKeys session;

   public IdentifyUserEventTask(final FeatureKeys session) {
      this.session = session;
   }

   @Override
   public final void send(final StartupEventDispatcher dispatcher) {
      JSONObject identifyUser = null;
      String userId = this.session.userId;
      // A null or empty user id means no event; longer ids are cut to their first 250 characters.
      if(userId != null && !userId.isEmpty()) {
         userId = userId.length() > 250?userId.substring(0, 250):userId;
         try {
            identifyUser = new JSONObject();
            identifyUser.put("", userId);
            Logger2.info("dtxEventGeneration", "identifyUser event was generated: " + identifyUser);
         } catch (JSONException e) {
            Logger2.info("dtxEventGeneration", "identifyUser event can\'t be generated");
            identifyUser = null;
         }
      }

      if(identifyUser != null) {
         // Reached with an event only when the id was present and the JSON built without error.
         dispatcher.dispatchTimedEvent(identifyUser, Connectivity.clock.now(), 0L, SettingsProvider.metricsFor(this.session), true, null);
      }
   }
}
