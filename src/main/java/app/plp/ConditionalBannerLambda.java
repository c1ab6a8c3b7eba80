/*
 * Chooses what shows in the banner slot from the screen state. While the screen is in LoadingState
 * or the loading flag is set, it draws a chip divider 24 units high. Otherwise it wraps
 * AnimatedVisibilityContent in a remembered composable lambda and shows it with enter and exit
 * transitions. The content is visible only while the title is non-empty.
 */
package app.plp;

import animation.Transitions;
import animation.VisibilityAnimations;
import app.chip.ChipDividers;
import app.plp2.PlpState;
import debug.DebugToggleComposer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import layout.ModifierFactory;
import platform.TransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ConditionalBannerLambda implements Function2 {
  public final String title;

  public final Function1 onClick;

  public final boolean loading;

  public final PlpState screen;

  public final DebugToggleComposer contentSlot;

  public final TransitionState theme;

  public ConditionalBannerLambda(PlpState screen, boolean loading, String title, Function1 onClick, TransitionState theme, DebugToggleComposer contentSlot) {
    this.screen = screen;
    this.loading = loading;
    this.title = title;
    this.onClick = onClick;
    this.theme = theme;
    this.contentSlot = contentSlot;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    int changed = (Integer)changedObj;
    // Holds whether the animated content is visible; it stays false for an empty title, so the
    // content animates out.
    boolean length = false;
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      // Both conditions must hold to show the banner; either a loading state or the loading flag
      // falls back to the divider.
      if (!(screen instanceof PlpState.LoadingState) && !loading) {
        composer.startReplaceableGroup(192317141);
        if (title.length() > 0) {
          length = true;
        }
        // The composable lambda is keyed, so the content instance is reused across recompositions
        // while onClick, theme and the content slot feed it.
        Function2 composableLambda = ComposableLambdas.composableLambda(339739596, new AnimatedVisibilityContent(onClick, theme, contentSlot), composer);
        VisibilityAnimations.animatedVisibility(length, null, Transitions.enter(null, 3), Transitions.exit(null, 3), null, composableLambda, composer, 1600512, 18);
        composer.endReplaceableGroup();
      }
      else {
        composer.startReplaceableGroup(192075744);
        // While loading, this divider takes the banner's place in the layout.
        ChipDividers.ChipDivider(ModifierFactory.height(Modifier.Companion, 24), 0L, 2, 0L, 0, composer, 390, 26);
        composer.endReplaceableGroup();
      }
    }
    else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
