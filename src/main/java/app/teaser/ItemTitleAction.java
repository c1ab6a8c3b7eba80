/*
 * A no-argument click action for a picture teaser that sends the teaser's target and its button
 * label rather than its title, with the stored multi-teaser module, to onClick and returns Unit.
 */
package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ItemTitleAction implements Function0 {
  public final Function3 onClick;

  public final Teaser.PictureTeaser item;

  public final MultiTeaserModule viewState;

  public ItemTitleAction(Function3 onClick, Teaser.PictureTeaser item, MultiTeaserModule viewState) {
    this.onClick = onClick;
    this.item = item;
    this.viewState = viewState;
  }

  @Override
  public Object invoke() {
    Teaser.PictureTeaser teaser = item;
    String target = teaser.getTarget();
    // Both getters are read at each invoke, not at construction.
    String label = teaser.getButtonLabel();
    onClick.invoke(target, label, viewState);
    return Unit.INSTANCE;
  }
}
