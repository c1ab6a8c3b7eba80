/*
 * A no-argument click action for a text teaser in a carousel: invoking it sends the teaser's
 * target and kicker text, plus the stored carousel module, to onClick and returns Unit.
 */
package app.teaser;

import app.cms.modules.MultiCarouselModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SofaLabelAction implements Function0 {
  public final Function3 onClick;

  public final Teaser.TextTeaser link;

  public final MultiCarouselModule viewState;

  public SofaLabelAction(Function3 onClick, Teaser.TextTeaser link, MultiCarouselModule viewState) {
    this.onClick = onClick;
    this.link = link;
    this.viewState = viewState;
  }

  @Override
  public Object invoke() {
    Teaser.TextTeaser teaser = link;
    String target = teaser.getTarget();
    String kicker = teaser.getKickerText();
    // The callback's result is dropped.
    onClick.invoke(target, kicker, viewState);
    return Unit.INSTANCE;
  }
}
