/*
 * A Transformation that returns the given resource unchanged for any context and size and adds
 * nothing to the disk cache key. INSTANCE is one shared instance.
 */
package transforms;

import android.content.Context;

import app.transform.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransform<T> implements Transformation<T> {
    public static final IdentityTransform INSTANCE = new IdentityTransform<>();

    @Override // app.transform.Transformation
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override // app.transform.Transformation
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
