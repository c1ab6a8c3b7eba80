package app.launchdarkly.ui;

import com.google.protobuf.r1_2;
import kotlin.Unit;
import runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
  public final String key;
  public final String value;
  public final long keyColor;
  public final long valueColor;

  /**
   * The colors come before the two strings here. The first int is not stored.
   */
  public TextLabelContent(int i, long l, long l2, String string, String string2) {
    key = string;
    value = string2;
    keyColor = l;
    valueColor = l2;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    // The incoming flags are ignored. The row always gets r1_2.d(1).
    ContextScreens.KeyValueRow(key, value, keyColor, valueColor, composer, r1_2.d(1));
    return Unit.INSTANCE;
  }
}
