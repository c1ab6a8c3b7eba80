/*
 * Restart lambda that calls TextKt.AnnotatedText again with the values captured at construction,
 * including a Map of extra data. Fourteen stored values are passed in constructor order before the
 * composer, and three trailing ints follow it, so any change to the constructor must keep the same
 * order as the call.
 */
package app.text;

import app.theme.ParagraphTheme;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import render2.FieldValue;
import androidx.compose.runtime.Composer;
import style.TextAlignment;

import java.util.Map;

public final class SourceLoaderWithMap implements Function2 {
   public final Modifier format;
   public final long loadControl;
   public final ParagraphTheme clock;
   /**
    * frameRate, flags and extra go after the composer in the call below rather than among the text
    * arguments.
    */
   public final int frameRate;
   public final int extra;
   public final FieldValue source;
   public final long handler;
   public final long durationUs;
   public final int bitrate;
   public final int priority;
   public final boolean isLive;
   public final Function1 listener;
   public final Map metadata;
   public final int retryCount;
   public final TextAlignment startPositionUs;
   public final long timeoutUs;
   public final int flags;

   public SourceLoaderWithMap(FieldValue source, ParagraphTheme clock, Modifier format, long handler, long timeoutUs, long loadControl, TextAlignment startPositionUs, long durationUs, int retryCount, boolean isLive, int bitrate, int priority, Map metadata, Function1 listener, int frameRate, int flags, int extra) {
      this.source = source;
      this.clock = clock;
      this.format = format;
      this.handler = handler;
      this.timeoutUs = timeoutUs;
      this.loadControl = loadControl;
      this.startPositionUs = startPositionUs;
      this.durationUs = durationUs;
      this.retryCount = retryCount;
      this.isLive = isLive;
      this.bitrate = bitrate;
      this.priority = priority;
      this.metadata = metadata;
      this.listener = listener;
      this.frameRate = frameRate;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer local = (Composer)composer;
      // Only frameRate gets bit 0 set before conversion; flags is converted as stored, and extra
      // is passed raw. For example, 0, 8 and 1 become updateChangedFlags(1), updateChangedFlags(8)
      // and 1.
      TextKt.AnnotatedText(this.source, this.clock, this.format, this.handler, this.timeoutUs, this.loadControl, this.startPositionUs, this.durationUs, this.retryCount, this.isLive, this.bitrate, this.priority, this.metadata, this.listener, local, RecomposeScopeImplKt.updateChangedFlags(this.frameRate | 1), RecomposeScopeImplKt.updateChangedFlags(this.flags), this.extra);
      return Unit.INSTANCE;
   }
}
