/*
 * A no-argument click action for a text teaser in a text-teaser module: invoking it sends the
 * teaser's target and kicker text, with the stored module, to onClick and returns Unit.
 */
package app.teaser;

import app.cms.modules.Teaser;
import app.cms.modules.TextTeaserModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SofaTitleAction implements Function0 {
  public final Function3 onClick;

  public final Teaser.TextTeaser link;

  public final TextTeaserModule viewState;

  public SofaTitleAction(Function3 onClick, Teaser.TextTeaser link, TextTeaserModule viewState) {
    this.onClick = onClick;
    this.link = link;
    this.viewState = viewState;
  }

  @Override
  public Object invoke() {
    Teaser.TextTeaser teaser = link;
    String target = teaser.getTarget();
    String kicker = teaser.getKickerText();
    // Argument order is target, kicker, module, and the callback's result is dropped.
    onClick.invoke(target, kicker, viewState);
    return Unit.INSTANCE;
  }
}
