/*
 * No-op transcoder that returns the input resource unchanged; it holds no state, so the single
 * IDENTITY instance can be shared.
 */
package app.lanvivo;

import app.transform.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    @Override
    public final Resource<Z> transcode(Resource<Z> constants, Options options) {
        return constants;
    }
}
