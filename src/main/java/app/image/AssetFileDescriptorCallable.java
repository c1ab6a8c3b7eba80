/*
 * Wraps an AssetFileDescriptor as a Callable; every call returns the same descriptor given at
 * construction, without opening, reading or closing it.
 */
package app.image;

import android.content.res.AssetFileDescriptor;

import java.util.concurrent.Callable;

public final class AssetFileDescriptorCallable implements Callable {
    public final AssetFileDescriptor descriptor;

    public AssetFileDescriptorCallable(AssetFileDescriptor assetFileDescriptor) {
        this.descriptor = assetFileDescriptor;
    }

    @Override
    public final Object call() {
        return this.descriptor;
    }
}
