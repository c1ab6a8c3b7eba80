/*
 * Returns a value chosen by kind. Kind 0 returns Unit. Kind 1 returns a SerializerWrapper for
 * Media. Any other kind returns a wrapper around a nullable String serializer.
 */
package app.plp;

import builtins.NullableSerializers;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import product.models.Media;
import serial.SerializerWrapper;
import serial.StringSerializer;

public final class EmptyStateFactoryLambda implements Function0 {
  public final int kind;

  public EmptyStateFactoryLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return new SerializerWrapper<>(Media.MediaSerializer.INSTANCE);
      default:
        return new SerializerWrapper<>(NullableSerializers.nullable(StringSerializer.INSTANCE));
    }
  }
}
