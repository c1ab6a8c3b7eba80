/*
 * Pairs an in-memory buffer with an initial size of 512 bytes with a DataOutputStream that writes
 * into it.
 */
package app.media;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class ByteWriter {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    public final DataOutputStream output = new DataOutputStream(buffer);
}
