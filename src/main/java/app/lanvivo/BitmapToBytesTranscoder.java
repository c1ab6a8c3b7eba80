/*
 * Transcoder that turns a bitmap resource into a byte-array resource by compressing it as JPEG at
 * quality 100.
 */
package app.lanvivo;

import android.graphics.Bitmap;

import app.transform.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public BitmapToBytesTranscoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.compressFormat = compressFormat;
        this.quality = 100;
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> constants, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Compression must finish before recycle, since recycling gives up the bitmap the stream
        // reads from. The input resource is therefore used up by this call.
        constants.get().compress(this.compressFormat, this.quality, byteArrayOutputStream);
        constants.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
