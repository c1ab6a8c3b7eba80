/*
 * Cache-keyed operation that maps one resource to another, given a context and a target width and
 * height.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends CacheKey {
    Resource<T> transform(Context context, Resource<T> constants, int width, int height);
}
