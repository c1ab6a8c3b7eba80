/*
 * A Glide Resource that wraps a non-null File directly, reports a size of 1 and does nothing on
 * recycle.
 */
package app.media.file;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileResource implements Resource {
    public final File file;

    public FileResource(File file) {
        // A null file fails here, at construction, rather than later when get() returns it.
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public Object get() {
        return this.file;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
