/*
 * A decoder that accepts every source and wraps it as a FileResource, ignoring width, height and
 * options.
 */
package app.media.file;

import app.transform.Options;
import app.transform.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public final class FileResourceDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object source, Options options) throws IOException {
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        // Because handles() returns true for everything, a source that is not a File throws
        // ClassCastException here.
        return new FileResource((File) source);
    }
}
