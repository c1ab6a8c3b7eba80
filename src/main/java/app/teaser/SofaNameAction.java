/*
 * A no-argument click action for a picture teaser in a content module: invoking it passes the
 * teaser's target and title, with the stored content module, to onClick and returns Unit.
 */
package app.teaser;

import app.cms.modules.ContentModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SofaNameAction implements Function0 {
  public final Function3 onClick;

  public final Teaser.PictureTeaser item;

  public final ContentModule viewState;

  public SofaNameAction(Function3 onClick, Teaser.PictureTeaser item, ContentModule viewState) {
    this.onClick = onClick;
    this.item = item;
    this.viewState = viewState;
  }

  @Override
  public Object invoke() {
    Teaser.PictureTeaser teaser = item;
    String target = teaser.getTarget();
    String title = teaser.getTitle();
    // The getters are read at each invoke.
    onClick.invoke(target, title, viewState);
    return Unit.INSTANCE;
  }
}
