package app.lanvivo;

import app.transform.Options;

import engine.Constants;

/**
 * Converts a resource of type Z into one of type R. Some implementations return null when they
 * cannot convert.
 */
public interface ResourceTranscoder<Z, R> {
    Constants<R> transcode(Constants<Z> constants, Options options);
}
