package app.media.file;

import io.bytes.j_2;

import hj.v_2;

import java.io.File;

public final class FileResource implements v_2 {
    public final File file;

    public FileResource(File file) {
        File obj = file;
        // The null check runs before the field is set; e calls getClass on file.
        j_2.d(obj, "Argument must not be null");
        this.file = file;
    }

    @Override
    public Class<File> e() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public Object get() {
        return this.file;
    }

    @Override
    public int a() {
        // A fixed size of 1, whatever the file's length.
        return 1;
    }

    /**
     * Empty: the file is never deleted or closed here.
     */
    @Override
    public void d() {
    }
}
