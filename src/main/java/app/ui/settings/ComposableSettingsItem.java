/*
 * Captures every argument of SettingsItemRenderer.renderItem plus its two changed-flag words, so
 * the item can be rendered again later with only a Composer supplied. invoke ignores its second
 * argument and passes the stored values straight to renderItem.
 */
package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import events.EventState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import graphics.ShapeSpec;
import layout.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ComposableSettingsItem implements Function2 {
   public final EventState state;
   public final String tag;
   public final Modifier modifier;
   public final Function1 onSelected;
   public final Function1 onDismiss;
   public final Alignment colors;
   public final ShapeSpec shape;
   public final float elevation;
   public final int maxLines;
   public final boolean enabled;
   /**
    * These are the two flag words handed to renderItem, converted by updateChangedFlags on every
    * invoke.
    */
   public final int changed;
   public final int changed1;


   public ComposableSettingsItem(EventState state, String tag, Modifier modifier, Function1 onSelected, Function1 onDismiss, Alignment colors, ShapeSpec shape, float elevation, int maxLines, boolean enabled, int changed, int changed1) {
      this.state = state;
      this.tag = tag;
      this.modifier = modifier;
      this.onSelected = onSelected;
      this.onDismiss = onDismiss;
      this.colors = colors;
      this.shape = shape;
      this.elevation = elevation;
      this.maxLines = maxLines;
      this.enabled = enabled;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer chatRecyclerView = (Composer) p1;
      // Only the first word gets bit 0 ORed in before conversion, so changed 6 becomes 7, while
      // changed1 is converted as it is.
      int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
      SettingsItemRenderer.renderItem(this.state, this.tag, this.modifier, this.onSelected, this.onDismiss, this.colors, this.shape, this.elevation, this.maxLines, this.enabled, chatRecyclerView, flags, flags1);
      return Unit.INSTANCE;
   }
}
