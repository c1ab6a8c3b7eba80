package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import ex.i0_2;
import ux.a_2;
import ux.q_2;

/**
 * Passes the video teaser's target and buttonLabel, plus viewState, to onClick.
 */
public final class ButtonCaptionAction implements a_2 {
  public final q_2 onClick;

  public final Teaser.VideoTeaser button;

  public final MultiTeaserModule viewState;

  public ButtonCaptionAction(q_2 onClick, Teaser.VideoTeaser button, MultiTeaserModule viewState) {
    this.onClick = onClick;
    this.button = button;
    this.viewState = viewState;
  }

  @Override
  public Object invoke() {
    // button must be non-null. Its fields are read on each invoke, not at construction.
    Teaser.VideoTeaser teaser = button;
    String target = teaser.target;
    String label = teaser.buttonLabel;
    onClick.invoke(target, label, viewState);
    return i0_2.a;
  }
}
