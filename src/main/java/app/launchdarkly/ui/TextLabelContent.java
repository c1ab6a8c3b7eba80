/*
 * Draws one key-value row, passing the stored key and value text with their own colours to
 * KeyValueRow on every invocation.
 */
package app.launchdarkly.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
  public final String key;
  public final String value;
  public final long keyColor;
  public final long valueColor;

  /**
   * The parameter order is int, key colour, value colour, key, value. The row call uses a
   * different order: key, value, key colour, value colour. The leading int is not stored.
   */
  public TextLabelContent(int i, long keyColor, long valueColor, String key, String value) {
    this.key = key;
    this.value = value;
    this.keyColor = keyColor;
    this.valueColor = valueColor;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    // The incoming flags are ignored. The row always gets RecomposeScopeImplKt.updateChangedFlags(1).
    ContextScreens.KeyValueRow(key, value, keyColor, valueColor, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
