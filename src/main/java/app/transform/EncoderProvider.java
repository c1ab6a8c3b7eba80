package app.transform;

import resource.Constants;

/**
 * Encoder for resources that also picks an encoding choice from options.
 */
public interface EncoderProvider<T> extends ResourceEncoder<Constants<T>> {
    FieldValue getEncoder(Options options);
}
