package audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Creates codec specific data for the Opus codec from its ID header.
 */
public final class OpusHeaderBuilder {

    public static ArrayList<byte[]> createOpusHeaders(final byte[] header) {
        // Get preskip
        int preskip = 0;
        preskip += (header[10] & 0xFF);
        preskip |= (header[11] & 0xFF) << 8;
        final long preSkipNs = (preskip * 1000000000L) / 48000; // pre-skip is counted in 1/48000 s units

        final ArrayList<byte[]> csd = new ArrayList<>(3);
        csd.add(header);
        csd.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array());
        csd.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000).array());

        return csd;
    }
}
