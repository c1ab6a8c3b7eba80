/*
 * A no-argument click action: each invoke reads the video teaser's target and button label and
 * passes them, with the stored multi-teaser module, to the three-argument onClick callback, then
 * returns Unit.
 */
package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ButtonCaptionAction implements Function0 {
  public final Function3 onClick;

  public final Teaser.VideoTeaser button;

  public final MultiTeaserModule viewState;

  public ButtonCaptionAction(Function3 onClick, Teaser.VideoTeaser button, MultiTeaserModule viewState) {
    this.onClick = onClick;
    this.button = button;
    this.viewState = viewState;
  }

  @Override
  public Object invoke() {
    Teaser.VideoTeaser teaser = button;
    String target = teaser.getTarget();
    String label = teaser.getButtonLabel();
    // Argument order is target, label, module, and the callback's own return value is dropped.
    onClick.invoke(target, label, viewState);
    return Unit.INSTANCE;
  }
}
