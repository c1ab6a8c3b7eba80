/*
 * One Function0 type serving two lookups, chosen by variant. Zero reads the current UiState from a
 * StateHolder's store. Any other value builds a CacheSettings through its Builder, with
 * sizePercent 0.25 and the activity.
 */
package app.main;

import app.cache.CacheSettings;
import kotlin.jvm.functions.Function0;
import app.state.StateHolder;
import app.uistate.UiState;

import uk.co.welnevio.android.MainActivity;

public final class LazyUiProvider implements Function0 {
   public final int variant;
   /**
    * Must be a MainActivity when variant is nonzero and a StateHolder when it is zero; a mismatch
    * throws ClassCastException in invoke.
    */
   public final Object source;

   public LazyUiProvider(Object source, int variant) {
      this.variant = variant;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      int kind = this.variant;
      Object source = this.source;
      if (kind != 0) {
         MainActivity activity = (MainActivity) source;
         int index = MainActivity.DEFAULT_INDEX;
         CacheSettings.Builder builder = new CacheSettings.Builder();
         builder.sizePercent(0.25, activity);
         return builder.build();
      } else {
         // Reads the store's value at call time, so repeated calls can return different states.
         return (UiState) ((StateHolder) source).store.state.getValue();
      }
   }
}
