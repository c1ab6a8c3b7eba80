/*
 * Supplies a FloatUtils built from baseSize scaled by 0.3 when compact or by 0.8 otherwise, so a
 * baseSize of 20 gives about 6 or 16.
 */
package app.teaser;

import kotlin.jvm.functions.Function0;
import v5.FloatUtils;

public final class ScaledSizeProvider implements Function0 {
  public final boolean compact;

  public final float baseSize;

  public ScaledSizeProvider(float baseSize, boolean compact) {
    this.compact = compact;
    this.baseSize = baseSize;
  }

  @Override
  public Object invoke() {
    boolean isCompact = compact;
    float size = baseSize;
    float factor = 0.8F;
    if (isCompact) {
      factor = 0.3F;
    }
    return new FloatUtils(size * factor);
  }
}
