/*
 * Shows the label "Set Persona" through FeaturesLabel, styled from the current theme: the text
 * style comes from ThemeLocal and the colour from ContentColorLocal. It skips when the flags and
 * composer allow.
 */
package app.launchdarkly.ui;

import app.slider.ContentColorLocal;
import app.slider.FeaturesLabelComposable;
import app.slider.ThemeColors;
import app.slider.ThemeLocal;
import app.slider.ThemeTypography;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import render2.TextStyle;
import kotlin.jvm.functions.Function2;

public final class SetPersonaLoggingEffect implements Function2 {
  public SetPersonaLoggingEffect() {
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      // The composition locals are read inside the executing branch, so the label uses the theme
      // values active at this point in the tree. Both consume calls happen only when the body
      // runs.
      TextStyle labelStyle = ((ThemeColors) composer.consume(ThemeLocal.Local)).labelStyle;
      FeaturesLabelComposable.FeaturesLabel(
          "Set Persona",
          null,
          ((ThemeTypography) composer.consume(ContentColorLocal.Local)).labelColor,
          0L,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          labelStyle,
          composer,
          6,
          0,
          131066
      );
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
