/*
 * Restart lambda that calls TextKt.StyledText again with the values captured at construction.
 * Fifteen stored values are passed in constructor order before the composer, and three trailing
 * ints follow it. The field names do not say what StyledText does with each argument, so a change
 * to the constructor order must match the call order exactly.
 */
package app.text;

import app.core.FontWeight;
import app.theme.ParagraphTheme;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import style.TextAlignment;
import style.TextDecorationKt;

public final class SourceLoader implements Function2 {
   public final Modifier format;
   public final long handler;
   public final ParagraphTheme loadControl;
   /**
    * frameRate, flags and extra are not passed as content; they are the three ints that follow the
    * composer in the call below.
    */
   public final int frameRate;
   public final int extra;
   public final long bufferingInfo;
   public final long timeoutUs;
   public final long durationUs;
   public final int bitrate;
   public final int priority;
   public final boolean isLive;
   public final Function1 listener;
   public final String tag;
   public final FontWeight clock;
   public final int retryCount;
   public final TextDecorationKt startPositionUs;
   public final TextAlignment endPositionUs;
   public final int flags;

   public SourceLoader(String tag, ParagraphTheme loadControl, Modifier format, long handler, long timeoutUs, FontWeight clock, long bufferingInfo, TextDecorationKt startPositionUs, TextAlignment endPositionUs, long durationUs, int retryCount, boolean isLive, int bitrate, int priority, Function1 listener, int frameRate, int flags, int extra) {
      this.tag = tag;
      this.loadControl = loadControl;
      this.format = format;
      this.handler = handler;
      this.timeoutUs = timeoutUs;
      this.clock = clock;
      this.bufferingInfo = bufferingInfo;
      this.startPositionUs = startPositionUs;
      this.endPositionUs = endPositionUs;
      this.durationUs = durationUs;
      this.retryCount = retryCount;
      this.isLive = isLive;
      this.bitrate = bitrate;
      this.priority = priority;
      this.listener = listener;
      this.frameRate = frameRate;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer local = (Composer)composer;
      // frameRate gets bit 0 set before conversion and flags is converted as stored, while extra
      // goes through raw. For example, frameRate=4, flags=4 and extra=2 become
      // updateChangedFlags(5), updateChangedFlags(4) and 2.
      TextKt.StyledText(this.tag, this.loadControl, this.format, this.handler, this.timeoutUs, this.clock, this.bufferingInfo, this.startPositionUs, this.endPositionUs, this.durationUs, this.retryCount, this.isLive, this.bitrate, this.priority, this.listener, local, RecomposeScopeImplKt.updateChangedFlags(this.frameRate | 1), RecomposeScopeImplKt.updateChangedFlags(this.flags), this.extra);
      return Unit.INSTANCE;
   }
}
