/*
 * Exposes an Android asset path to Glide as an InputStream. loadResource opens the stream through
 * the AssetManager, close releases it, and getDataClass reports InputStream as the type produced.
 */
package app.fileio;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

public final class AssetInputStreamFetcher extends AssetPathFetcher {
    @Override
    public final Object loadResource(final AssetManager assetManager, final String path) throws IOException {
        return assetManager.open(path);
    }

    public AssetInputStreamFetcher(final AssetManager assetManager, final String path) {
        super(assetManager, path);
    }

    /**
     * Glide hands back the object that loadResource returned, which is why the cast to InputStream
     * holds.
     */
    @Override
    public final void close(final Object inputStream) throws IOException {
        ((InputStream) inputStream).close();
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
