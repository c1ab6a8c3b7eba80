/*
 * Writes data to a file under given options and returns a boolean result.
 */
package app.transform;

import java.io.File;

public interface ResourceEncoder<T> {
    boolean encode(T data, File file, Options options);
}
