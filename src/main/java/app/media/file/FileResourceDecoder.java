package app.media.file;

import app.transform.i_2;
import app.transform.k_2;

import hj.v_2;

import java.io.File;
import java.io.IOException;

public final class FileResourceDecoder implements k_2 {
    @Override
    public boolean a(Object source, i_2 options) throws IOException {
        // Accepts every source; b then casts to File, so a non-File source throws
        // ClassCastException there.
        return true;
    }

    @Override
    public v_2 b(Object source, int width, int height, i_2 options) throws IOException {
        return new FileResource((File) source);
    }
}
