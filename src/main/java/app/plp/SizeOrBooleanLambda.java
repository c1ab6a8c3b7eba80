/*
 * Kind 0 returns the size of the captured list, or 0 when it is null. Any other kind runs a
 * ValueCheck on the captured Probe and returns its boolean result, or false when the probe is
 * null.
 */
package app.plp;

import kotlin.jvm.functions.Function0;
import probes.Probe;
import serial.ValueCheck;

import java.util.List;

public final class SizeOrBooleanLambda implements Function0 {
  public final int kind;

  public final Object value;

  public SizeOrBooleanLambda(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        List list = (List)value;
        return list != null ? list.size() : 0;
      }
      default: {
        Probe probe = (Probe)value;
        // The ValueCheck result is cast to Boolean, so it must return a Boolean.
        return probe != null ? ((Boolean)new ValueCheck(probe, 1).invoke()).booleanValue() : false;
      }
    }
  }
}
