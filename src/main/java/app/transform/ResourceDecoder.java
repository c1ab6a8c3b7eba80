package app.transform;

import resource.Constants;

import java.io.IOException;

/**
 * handles says whether this decoder accepts the source. decode builds a width by height resource.
 */
public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Constants<Z> decode(T source, int width, int height, Options options) throws IOException;
}
