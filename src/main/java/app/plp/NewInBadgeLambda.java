/*
 * Composable slot body for the new-in label. When isNewIn is true it shows that label, tagged
 * "plp-item-new-in". When it is false it emits an empty group, and when the composer allows
 * skipping it jumps to the group end instead.
 */
package app.plp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class NewInBadgeLambda implements Function2 {
  public final boolean isNewIn;

  public NewInBadgeLambda(boolean isNewIn) {
    this.isNewIn = isNewIn;
  }

  @Override 
  public Object invoke(Object p1, Object p2) {
    Composer $composer = (Composer)p1;
    int $changed = (int)p2;
    if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
      if (isNewIn) {
        // Each branch opens a replaceable group with its own key, so the composer can tell the two
        // shapes apart when isNewIn flips between compositions.
        $composer.startReplaceableGroup(1578815128);
        Modifier testTag = TestTagKt.testTag(Modifier.Companion, "plp-item-new-in");
        ItemNumberTextKt.showItemNumber(48, StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.plp_item_new_in, $composer, 0), $composer, testTag);
        $composer.endReplaceableGroup();
      }
      else {
        $composer.startReplaceableGroup(1579029989);
        $composer.endReplaceableGroup();
      }
    }
    else {
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
