/*
 * Base event holding timing, ids, level, session and sampling, and writing itself into a
 * serialized record whose fields depend on eventType. The full constructor stamps the start time,
 * a fresh id and a sequence, and for root events records the clock on the session. endAt closes an
 * open event once, and serialize builds on appendCommonFields and appendField.
 */
package app.events;

import app.errors.ErrorCategory;
import app.slider.TextBuilders;
import app.logging.Logger2;
import app.session.FeatureKeys;

import java.util.concurrent.atomic.AtomicInteger;

public class Event {
   public long startTime;
   public long endTime;
   public long parentId;
   public boolean ended;
   public String name;
   public String value;
   public Constants eventType;
   public long id;
   public int level;
   public FeatureKeys session;
   public static final AtomicInteger sequenceCounter = new AtomicInteger(0);
   public int sequence;
   public int flags;
   public boolean sampled;
   public boolean enabled;

   public Event(String name, int level, Constants eventType, long parentId, FeatureKeys session, int flags,
         boolean sampled) {
      this.startTime = -1L;
      this.endTime = -1L;
      this.parentId = 0L;
      this.ended = false;
      this.enabled = true;
      this.name = "";
      this.id = 0L;
      this.session = session;
      this.level = level;
      this.eventType = eventType;
      this.startTime = session.currentTime();
      this.endTime = this.startTime;
      this.parentId = parentId;
      this.id = Logger2.idGenerator.incrementAndGet();
      this.sequence = Logger2.sequenceGenerator.getAndIncrement();
      this.flags = flags;
      // Only level-5 events start open; every other level is marked ended here, so later endAt or
      // endWithDuration calls leave endTime equal to startTime.
      this.ended = level != 5;

      if (name == null) {
         this.name = "";
      } else {
         this.name = Logger2.truncate(250, name);
      }

      // propagate timestamp only for root events
      if (parentId == 0L) {
         session.recordTime(Connectivity.clock.now());
      }

      this.sampled = sampled;
   }

   /**
    * Lighter constructor: it leaves startTime and endTime at -1, eventType unset and sequence at
    * 0, and records no time on the session, so serialize reads those defaults unless a caller
    * fills them.
    */
   public Event(String name, int level, FeatureKeys session, int flags, boolean sampled) {
      this.startTime = -1L;
      this.endTime = -1L;
      this.parentId = 0L;
      this.ended = false;
      this.enabled = true;
      this.name = "";
      this.id = 0L;
      this.level = level;
      this.id = Logger2.idGenerator.incrementAndGet();
      this.session = session;
      this.flags = flags;

      if (name == null) {
         this.name = "";
      } else {
         this.name = Logger2.truncate(250, name);
      }

      this.sampled = sampled;
   }

   public int getLevel() {
      return this.level;
   }

   public long getDuration() {
      return 0;
   }

   public final void endWithDuration() {
      // The base getDuration returns 0, so ending falls back to the session's current time; a
      // subclass returning 250 for an event started at 1000 ends it at 1250.
      long duration = getDuration();
      if (duration > 0) {
         endAt(this.startTime + duration);
      } else {
         endAt(session.currentTime());
      }
   }

   public final void endAt(long timestamp) {
      // Only the first call takes effect, so a second endAt cannot move endTime.
      if (!this.ended) {
         this.endTime = timestamp;
         this.ended = true;

         // propagate timestamp only for root events
         if (parentId == 0L) {
            session.recordTime(Connectivity.clock.now());
         }
      }
   }

   public Event() {
   }

   public StringBuilder serialize() {
      StringBuilder sb = TextBuilders.create("");
      sb.append(this.eventType.code());
      switch (eventType) {
      case NAMED_EVENT:
         appendCommonFields(sb);
         break;
      case VALUE_INT64:
         appendCommonFields(sb);
         sb.append("");
         sb.append(Logger2.escape(this.value));
         break;
      case VALUE_DOUBLE:
         appendCommonFields(sb);
         sb.append("");
         sb.append(Logger2.escape(this.value));
         break;
      case VALUE_STRING:
         appendCommonFields(sb);
         // Strings go through appendField, so a null value drops its separator too, while the
         // numeric and error cases always append a separator and the value.
         appendField("", Logger2.escape(this.value), sb);
         break;
      case ERROR_INT:
         appendCommonFields(sb);
         sb.append("");
         sb.append(Logger2.escape(this.value));
         sb.append("");
         sb.append(ErrorCategory.CUSTOM.code());
         break;
      case SELF_MONITORING_EVENT:
         // Self-monitoring records skip the common fields and write only name, value and start
         // time, with no thread, parent or sequence.
         sb.append("");
         sb.append(Logger2.escape(this.name));
         appendField("", Logger2.escape(this.value), sb);
         sb.append("");
         sb.append(this.startTime);
         break;
      case IDENTIFY_USER:
         appendCommonFields(sb);
         break;
      // Unlisted types write just the type code and the sampled flag.
      default:
         break;
      }
      sb.append("").append(this.sampled ? "1" : "0");

      return sb;
   }

   /**
    * A null fieldValue appends nothing at all; an empty one appends only the separator.
    */
   public static void appendField(String separator, String fieldValue, StringBuilder sb) {
      if (fieldValue != null) {
         sb.append(separator);
         if (!fieldValue.isEmpty()) {
            sb.append(fieldValue);
         }
      }
   }

   public final void appendCommonFields(StringBuilder sb) {
      sb.append("");
      sb.append(Logger2.escape(this.name));
      sb.append("");
      // The thread id is that of the thread calling serialize, not of the one that created the
      // event.
      sb.append(Thread.currentThread().getId());
      sb.append("");
      sb.append(this.parentId);
      sb.append("");
      sb.append(this.sequence);
      sb.append("");
      sb.append(this.startTime);
   }
}
