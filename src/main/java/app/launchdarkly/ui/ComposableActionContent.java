/*
 * Behaves in one of two ways chosen by variant. Variant 0 treats the two stored objects as
 * callbacks for the context top bar. Any other value treats them as a navigation manager and a
 * checkout screen and draws the navigation footer. Both branches skip when the flags and composer
 * allow it.
 */
package app.launchdarkly.ui;

import app.navigation3.NavigationScreens;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import navigation3.NavigationManager;
import navigation3.Screen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionContent implements Function2 {
  public final int variant;
  public final Object first;
  public final Object second;

  /**
   * The first and second objects are untyped, so their runtime types must match what the chosen
   * variant casts them to, or invoke throws a ClassCastException.
   */
  public ComposableActionContent(int i, Object object, Object object2) {
    variant = i;
    first = object;
    second = object2;
  }

  private Object invokeTopBar(Object composerObj, Object flagsObj) {
    Function0 onAction;
    Composer composer = (Composer) composerObj;
    onAction = (Function0) first;
    Function0 onBack = (Function0) second;
    int flags = (Integer) flagsObj;
    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
      ContextScreens.ContextTopBar(onAction, onBack, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    switch (variant) {
      case 0:
        return invokeTopBar(composerObj, flagsObj);
      default:
        NavigationManager manager = (NavigationManager) first;
        Screen.Checkout checkout = (Screen.Checkout) second;
        Composer composer = (Composer) composerObj;
        int flags = (Integer) flagsObj;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
          // Only the checkout screen's deeplink is passed on to the footer, together with the
          // manager.
          NavigationScreens.NavigationFooter(manager, checkout.deeplink, composer, 0);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }
}
