/*
 * Kind 0 ignores its integer argument and returns false. Kind 1 tests whether a character is a
 * hyphen. Any other kind lists the activities that can handle a PROCESS_TEXT intent for plain
 * text.
 */
package app.plp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ShareTargetsLambda implements Function1 {
  public final int kind;

  public ShareTargetsLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0: {
        ((Integer)obj).getClass();
        Object fitTypeIcons = FitTypeIcons.INSTANCE;
        return Boolean.FALSE;
      }
      case 1:
        return ((Character)obj).charValue() == '-';
      default: {
        Context launcher = (Context)obj;
        // The query runs with flags 0. Results keep the order the package manager returns them in,
        // and the list is presized to the full result count.
        List<ResolveInfo> list = launcher.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
        ArrayList<ResolveInfo> targets = new ArrayList<>(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
          ResolveInfo info = list.get(i);
          // Activities of other packages must be exported and allowed for this app
          if (!launcher.getPackageName().equals(info.activityInfo.packageName)) {
            ActivityInfo activityInfo = info.activityInfo;
            if (!activityInfo.exported) {
              continue;
            }
            String permission = activityInfo.permission;
            // checkSelfPermission returns 0 for a granted permission, so an activity that requires
            // a permission this app does not hold is dropped; a null permission means none is
            // required.
            if (permission != null && launcher.checkSelfPermission(permission) != 0) {
              continue;
            }
          }
          // Activities in this app's own package skip both checks and are kept.
          targets.add(info);
        }
        return targets;
      }
    }
  }
}
