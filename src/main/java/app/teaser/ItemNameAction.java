package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import ex.i0_2;
import ux.a_2;
import ux.q_2;

/**
 * Passes the teaser's target and title, plus viewState, to onClick.
 */
public final class ItemNameAction implements a_2 {
  public final q_2 onClick;

  public final Teaser.PictureTeaser item;

  public final MultiTeaserModule viewState;

  public ItemNameAction(q_2 onClick, Teaser.PictureTeaser item, MultiTeaserModule viewState) {
    this.onClick = onClick;
    this.item = item;
    this.viewState = viewState;
  }

  @Override
  public Object invoke() {
    // item must be non-null. Its fields are read on each invoke, not at construction.
    Teaser.PictureTeaser teaser = item;
    String target = teaser.target;
    String title = teaser.title;
    onClick.invoke(target, title, viewState);
    return i0_2.a;
  }
}
