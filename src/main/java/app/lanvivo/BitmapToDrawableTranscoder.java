/*
 * Wraps a bitmap resource in a lazily created BitmapDrawable resource tied to the stored
 * Resources.
 */
package app.lanvivo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.transform.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapToDrawableTranscoder(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        // A null input returns null instead of reaching LazyBitmapDrawableResource.obtain, so
        // callers must be ready for a null result.
        if (toTranscode == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(this.resources, toTranscode);
    }
}
