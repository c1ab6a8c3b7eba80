/*
 * Resource encoder that also reports the EncodeStrategy to apply for given options.
 */
package app.transform;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface EncoderProvider<T> extends ResourceEncoder<Resource<T>> {
    EncodeStrategy getEncoder(Options options);
}
