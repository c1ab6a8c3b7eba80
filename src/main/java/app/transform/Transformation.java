package app.transform;

import android.content.Context;

import resource.Constants;

/**
 * May return its input unchanged. MultiTransformation then leaves that input alone.
 */
public interface Transformation<T> extends CacheKey {
    Constants<T> transform(Context context, Constants<T> constants, int width, int height);
}
