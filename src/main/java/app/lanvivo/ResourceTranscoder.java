/*
 * Contract for turning a resource of type Z into a resource of type R, given options.
 */
package app.lanvivo;

import app.transform.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> constants, Options options);
}
