/*
 * Builds, on first request, a File for a "volley" subdirectory under the context's cache directory
 * and hands back that same File on every later call.
 */
package app.net;

import android.content.Context;

import java.io.File;

public final class CacheDirectoryProvider {
    public final Context context;
    public File cacheDir = null;

    public CacheDirectoryProvider(Context context) {
        this.context = context;
    }

    public final File getCacheDirectory() {
        if (this.cacheDir == null) {
            this.cacheDir = new File(this.context.getCacheDir(), "volley");
        }
        return this.cacheDir;
    }
}
