/*
 * One Compose callback class serves three composables, chosen by kind: 0 calls
 * TeaserListKt.TeaserList, 1 calls ThemeUtils.ThemedContent and any other value calls
 * SofaScreenKt.QuickBuySofaScreen. The three untyped fields carry that composable's three leading
 * arguments and are cast per branch, so whoever constructs it must pair each kind with matching
 * types. Each branch sets bit 0 of flags and runs it through
 * RecomposeScopeImplKt.updateChangedFlags before calling.
 */
package app.teaser;

import app.cms.modules.TextTeaserModule;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import h2.ThemeSpec;
import androidx.compose.runtime.Composer;
import pdp.sofa.ui.SofaScreenKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class SofaDispatcher implements Function2 {
  /**
   * Selects the branch, and every value other than 0 and 1 reaches the default branch.
   */
  public final int kind;

  /**
   * Typed only at use: it is a Modifier for kind 0 and the default branch, and ThemeColors for
   * kind 1.
   */
  public final Object first;

  /**
   * It is a TextTeaserModule, ThemeShapes or ThemeSpec, depending on kind.
   */
  public final Object second;

  /**
   * It is a Function3, ComposableLambdaImpl or PdpSofaViewModel, depending on kind, and a mismatch
   * throws ClassCastException when invoke runs, not at construction.
   */
  public final Object third;

  public final int flags;

  public SofaDispatcher(Object first, Object second, Object third, int flags, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = (Modifier) first;
        TextTeaserModule module = (TextTeaserModule) second;
        Function3 onChange = (Function3) third;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TeaserListKt.TeaserList(modifier, module, onChange, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ThemeColors colors = (ThemeColors) first;
        ThemeShapes shapes = (ThemeShapes) second;
        ComposableLambdaImpl content = (ComposableLambdaImpl) third;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ThemeUtils.ThemedContent(colors, shapes, content, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = (Modifier) first;
        ThemeSpec spec = (ThemeSpec) second;
        PdpSofaViewModel viewModel = (PdpSofaViewModel) third;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SofaScreenKt.QuickBuySofaScreen(modifier, spec, viewModel, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
