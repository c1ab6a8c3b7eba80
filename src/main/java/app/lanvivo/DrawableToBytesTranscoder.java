/*
 * Converts a drawable resource to bytes by dispatching on its runtime type. Bitmap drawables go
 * through the bitmap transcoder, GIF drawables through the GIF transcoder, and any other drawable
 * yields null.
 */
package app.lanvivo;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.transform.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import common.GifBytesTranscoder;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final BitmapToBytesTranscoder bitmapTranscoder;
    public final GifBytesTranscoder drawableTranscoder;

    public DrawableToBytesTranscoder(BitmapPool bitmapPool, BitmapToBytesTranscoder bitmapToBytesTranscoder, GifBytesTranscoder gifBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapToBytesTranscoder;
        this.drawableTranscoder = gifBytesTranscoder;
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Drawable> constants, Options options) {
        Drawable drawable = constants.get();
        if (drawable instanceof BitmapDrawable) {
            // The drawable's bitmap is wrapped in a pool-backed BitmapResource so the bitmap
            // transcoder can compress it and then recycle it through the pool.
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            // The original drawable resource is passed unchanged, not the unwrapped drawable.
            return this.drawableTranscoder.transcode(constants, options);
        }
        return null;
    }
}
