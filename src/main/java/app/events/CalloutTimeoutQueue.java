/*
 * Keeps pending segments of timed events in a list where each delay counts from the entry before
 * it, so running sums give each segment's offset. addSegment places a segment at offset timeout
 * minus currTimeout, while removeSegment and setTimeout adjust neighbouring entries so the other
 * offsets hold. Every mutation locks the segments list.
 */
package app.events;

import app.logging.Logger2;
import app.slider.TextBuilders;

import java.util.ArrayList;

public final class CalloutTimeoutQueue {
   /**
    * One queued segment. Its key matches what removeSegment rebuilds from the event, and its delay
    * is relative to the preceding entry.
    */
   public final class SegmentEntry {
      public final String key;
      public long delay;

      public SegmentEntry(final Event event, final long delay) {
         this.key = event.name + event.hashCode();
         this.delay = delay;
      }
   }

   public static final String calloutTableName;

   static {
      // reading the debug flag makes sure FocusEvent is initialized first
      boolean debugEnabled = FocusEvent.debug;
      calloutTableName = "dtxCalloutTable";
   }

   public long timeout;
   public long currTimeout;
   public ArrayList<SegmentEntry> segments = new ArrayList<>();

   public final void addSegment(final TimedEvent event) {
      if(event == null)
         return;

      if(FocusEvent.debug)
         Logger2.debug(calloutTableName, String.format("Add segment %s (id=%d pid=%d) currTimeout=%s", new Object[]{event.name + event.hashCode(), event.id, event.parentId, currTimeout}));

      synchronized(this.segments) {
         // Target offset of the new segment. Example: timeout 100 and currTimeout 40 give 60; with
         // delays [30, 50] (offsets 30, 80) the walk subtracts 30, stops at the 50, shrinks it to
         // 20 and inserts 30, giving [30, 30, 20] with offsets 30, 60, 80.
         long delay = this.timeout - this.currTimeout;
         int i = 0;

         while(true) {
            if(i < this.segments.size()) {
               // Inserting before this entry means reducing its delay by the new one, so its
               // offset and every later one stay put; an equal offset puts the new segment first.
               if(this.segments.get(i).delay >= delay) {
                  this.segments.get(i).delay -= delay;
                  this.segments.add(i, new SegmentEntry(event, delay));
               } else {
                  delay -= this.segments.get(i).delay;
                  ++i;
                  continue;
               }
            } else {
               this.segments.add(new SegmentEntry(event, delay));
            }
            break;
         }
         return;
      }
   }

   public final void refillTimeout() {
      synchronized(this.segments) {
         // currTimeout is refilled from timeout only when no segment is queued and it has been
         // cleared to zero.
         boolean x = this.segments.size() > 0;
         if(x) {
            return;
         } else {
            if(this.currTimeout == 0L)
               this.currTimeout = this.timeout;

            return;
         }
      }
   }

   public final void setTimeout(final long timeout) {
      synchronized(this.segments) {
         if(timeout != this.timeout) {
            this.timeout = timeout;
            // Shrinking the timeout below currTimeout clamps currTimeout and adds the cut to the
            // head segment's delay; for example, currTimeout 80 and a new timeout of 50 add 30.
            if(this.currTimeout > timeout) {
               if(this.segments.size() > 0) {
                  SegmentEntry segment = this.segments.get(0);
                  long delta = this.currTimeout - timeout;
                  segment.delay += delta;
               }

               this.currTimeout = timeout;
            }
         }

      }
   }

   public final void clear() {
      synchronized(this.segments) {
         this.segments.clear();
         this.currTimeout = 0L;
      }
   }

   public final void removeSegment(final Event event) {
      if(event == null)
         return;
      String key = event.name + event.hashCode();
      synchronized(this.segments) {
         for(int i = 0; i < this.segments.size(); ++i) {
            if(this.segments.get(i).key.equals(key)) {
               // Passing the removed delay to the next entry keeps that entry's offset; a removed
               // tail instead seeds currTimeout when it is still zero. Only the first entry with a
               // matching key is removed.
               if(i + 1 < this.segments.size()) {
                  SegmentEntry entry = this.segments.get(i + 1);
                  long delay = this.segments.get(i).delay;
                  entry.delay += delay;
               } else if(this.currTimeout == 0L) {
                  this.currTimeout = this.segments.get(i).delay;
               }

               this.segments.remove(i);
               return;
            }
         }

      }
   }

   @Override
   public final String toString() {
      ArrayList<SegmentEntry> segments = this.segments;
      String result = android.support.v4.media.session.a_2.a(this.currTimeout, "", new StringBuilder());
      for(int i = 0; i < segments.size(); ++i) {
         StringBuilder sb = TextBuilders.create(result);
         result = android.support.v4.media.session.a_2.a(segments.get(i).delay, "", sb);
      }
      return result;
   }
}
