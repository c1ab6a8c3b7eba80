/*
 * Sends the page title of a successful state to onValue, or the captured fallback to onEmpty when
 * the title is null or empty.
 */
package app.plp;

import app.plp2.PlpState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextFallbackLambda implements Function0 {
  public final PlpState value;

  public final Function1 onValue;

  public final Function1 onEmpty;

  public final String fallback;

  public TextFallbackLambda(PlpState value, Function1 onValue, Function1 onEmpty, String fallback) {
    this.value = value;
    this.onValue = onValue;
    this.onEmpty = onEmpty;
    this.fallback = fallback;
  }

  @Override
  public final Object invoke() {
    // The captured state must be a SuccessState; any other PlpState throws ClassCastException.
    PlpState.SuccessState success = (PlpState.SuccessState)value;
    String pageTitle = success.getPageTitle();
    // A null title and an empty string both count as missing; a title of spaces only is still
    // passed to onValue.
    if (pageTitle != null && pageTitle.length() != 0) {
      String title = success.getPageTitle();
      onValue.invoke(title);
    }
    else {
      onEmpty.invoke(fallback);
    }
    return Unit.INSTANCE;
  }
}
