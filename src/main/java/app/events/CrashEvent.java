/*
 * Crash event that serializes its name, thread, sequence, start time, reason, details, title and
 * fatal/reported flags into one record.
 */
package app.events;

import app.slider.TextBuilders;
import app.logging.Logger2;
import app.session.FeatureKeys;

public final class CrashEvent extends SensorMonitor {
   public boolean fatal;

   public CrashEvent(final String name, final String reason, final String details, final FeatureKeys session,
         final int flags, final String url, final boolean sampled) {
      super(name, 11, Constants.CRASH, name, reason, details, 0L, session, flags, url, sampled);
      // reported copies the sampled argument and fatal starts true; both are written as the
      // trailing flags of serialize.
      this.reported = sampled;
      this.fatal = true;
   }

   @Override
   public final StringBuilder serialize() {
      StringBuilder sb = TextBuilders.create("");
      sb.append(this.eventType.code());
      sb.append("");
      sb.append(Logger2.escape(this.name));

      sb.append("");
      sb.append(Thread.currentThread().getId());
      sb.append("");
      sb.append(this.sequence);
      sb.append("");
      sb.append(this.startTime);

      // appendField drops reason or details entirely, separator included, when null; unlike
      // Event.appendCommonFields, no parentId is written.
      appendField("", Logger2.escape(this.reason), sb);
      appendField("", Logger2.escape(this.details), sb);
      sb.append("").append(this.title);
      sb.append("").append(this.fatal ? "1" : "0");
      sb.append("").append(this.reported ? "1" : "0");

      return sb;
   }
}
