/*
 * Re-invokes AppSettingsScreen.SettingsContent with twelve values stored at construction, passed
 * in the same order the constructor takes them, followed by the composer and the adjusted flags.
 * The changed value given at call time is only unboxed, so a null or non-Number value throws
 * before the screen is drawn, and the arguments are the same on every call.
 */
package app.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FullScreenInvoker implements Function2 {
   public final boolean isEnabled;
   public final boolean isSelected;
   public final boolean isExpanded;
   public final boolean isLoading;
   public final Function0 onClick;
   public final Function0 onLongClick;
   public final Function1 onValueChange;
   public final Function1 onSelect;
   public final boolean isChecked;
   public final Function0 onRefresh;
   public final Function0 onRetry;
   public final boolean isEditable;
   /**
    * These are the raw flags as captured; only the value returned by updateChangedFlags, after bit
    * 0 is forced on, reaches SettingsContent.
    */
   public final int changedFlags;

   public FullScreenInvoker(boolean isEnabled, boolean isSelected, boolean isExpanded, boolean isLoading, Function0 onClick, Function0 onLongClick, Function1 onValueChange, Function1 onSelect, boolean isChecked, Function0 onRefresh, Function0 onRetry, boolean isEditable, int changedFlags) {
      this.isEnabled = isEnabled;
      this.isSelected = isSelected;
      this.isExpanded = isExpanded;
      this.isLoading = isLoading;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onValueChange = onValueChange;
      this.onSelect = onSelect;
      this.isChecked = isChecked;
      this.onRefresh = onRefresh;
      this.onRetry = onRetry;
      this.isEditable = isEditable;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is always set before RecomposeScopeImplKt.updateChangedFlags, so 6 becomes 7. The call's changed value is ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // Six booleans and six callbacks are passed in constructor order; swapping two of the same
      // type would still compile but wire the wrong value.
      AppSettingsScreen.SettingsContent(
         this.isEnabled,
         this.isSelected,
         this.isExpanded,
         this.isLoading,
         this.onClick,
         this.onLongClick,
         this.onValueChange,
         this.onSelect,
         this.isChecked,
         this.onRefresh,
         this.onRetry,
         this.isEditable,
         composer,
         flags
      );
      return Unit.INSTANCE;
   }
}
