/*
 * Kind 0 returns Unit. Any other kind builds an object serializer for the
 * DebugConsoleScreens.NetworkRequests singleton.
 */
package app.plp;

import app.debugconsole.navigation.DebugConsoleScreens;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import serial.ObjectSerializer;

import java.lang.annotation.Annotation;

public final class NetworkRequestsScreenLambda implements Function0 {
  public final int kind;

  public NetworkRequestsScreenLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      default:
        // The serializer is given a fixed serial name, the singleton instance and an empty
        // annotation array; the name must match the one used when the screen is encoded.
        return new ObjectSerializer<>("totalplatform.features.debugconsole.ui.navigation.DebugConsoleScreens.NetworkRequests", DebugConsoleScreens.NetworkRequests.INSTANCE, new Annotation[0]);
    }
  }
}
