/*
 * Has two modes picked by variant. Variant 0 casts the stored objects to two callbacks and draws
 * the context top bar. Any other value casts them to a sofa summary and a locale data provider and
 * draws the delivery summary. Neither mode checks the incoming flags or skips; each passes fixed
 * flags downstream.
 */
package app.launchdarkly.ui;

import app.pdp.sofa.OrderSummarySection;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import locale.LocaleDataProvider;
import sofa.models.SofaSummary;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
  public final int variant;
  public final Object first;
  public final Object second;

  /**
   * The argument order differs from the field order: first object, then an int that is not stored,
   * then the variant, then the second object. For example, arguments (a, 0, 1, b) give the
   * delivery-summary mode with a as the summary.
   */
  public ComposableLambdaWrapper(Object object, int i, int i2, Object object2) {
    variant = i2;
    first = object;
    second = object2;
  }

  private Object invokeTopBar(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int flags = (Integer) flagsObj;
    Function0 onBack = (Function0) first;
    Function0 onAction = (Function0) second;
    // The incoming flags are ignored. Both branches always pass RecomposeScopeImplKt.updateChangedFlags(1).
    ContextScreens.ContextTopBar(onBack, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    switch (variant) {
      case 0:
        return this.invokeTopBar(composerObj, flagsObj);
      default:
        Composer composer = (Composer) composerObj;
        int flags = (Integer) flagsObj;
        SofaSummary sofaSummary = (SofaSummary) first;
        LocaleDataProvider localeDataProvider = (LocaleDataProvider) second;
        OrderSummarySection.DeliverySummary(sofaSummary, localeDataProvider, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
  }
}
