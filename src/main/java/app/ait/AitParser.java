/*
 * Decodes one binary table section into AitEntry items, one for each entry in the application loop
 * that supplies both a URL base and a URL extension. A ParsableBitArray walks the bytes, skipping
 * fixed-width fields and length-prefixed blocks. The result is a Metadata holding those entries,
 * or null when the section is rejected or yields none.
 */
package app.ait;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class AitParser extends SimpleMetadataDecoder {
    @Override
    protected final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        Metadata metadata = null;
        // The first byte must equal 116; any other value rejects the whole buffer with null.
        if (byteBuffer.get() != 116) {
            return null;
        }
        // The bit reader starts at byte 0 of the backing array, so every offset below counts from
        // the start of the array, not from where get() left the buffer.
        ParsableBitArray bits = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
        bits.skipBits(12);
        // After 12 skipped bits and a 12-bit length, the reader sits at byte 3. A length of 20
        // therefore gives sectionEnd 20 + 3 - 4 = 19, so the loop stops 4 bytes short of the
        // counted end.
        int sectionEnd = bits.readBits(12) + bits.getBytePosition() - 4;
        bits.skipBits(44);
        bits.skipBytes(bits.readBits(12));
        bits.skipBits(16);
        ArrayList arrayList = new ArrayList();
        while (true) {
            if (bits.getBytePosition() >= sectionEnd) {
                break;
            }
            // Each entry starts with 6 skipped bytes, then an 8-bit control code, 4 skipped bits
            // and a 12-bit length for its descriptor block.
            bits.skipBits(48);
            int controlCode = bits.readBits(8);
            bits.skipBits(4);
            int descriptorsEnd = bits.readBits(12) + bits.getBytePosition();
            String urlBase = null;
            String urlExtension = null;
            while (bits.getBytePosition() < descriptorsEnd) {
                int tag = bits.readBits(8);
                int length = bits.readBits(8);
                int descriptorEnd = bits.getBytePosition() + length;
                if (tag == 2) {
                    int protocolId = bits.readBits(16);
                    bits.skipBits(8);
                    if (protocolId == 3) {
                        // Several length-prefixed base strings may follow. Each one overwrites
                        // urlBase, so only the last survives, and every extension string inside is
                        // skipped by its length byte.
                        while (bits.getBytePosition() < descriptorEnd) {
                            int urlBaseLength = bits.readBits(8);
                            Charset charset = StandardCharsets.US_ASCII;
                            byte[] urlBaseBytes = new byte[urlBaseLength];
                            bits.readBytes(urlBaseBytes, 0, urlBaseLength);
                            urlBase = new String(urlBaseBytes, charset);
                            int extensionCount = bits.readBits(8);
                            for (int index = 0; index < extensionCount; index++) {
                                bits.skipBytes(bits.readBits(8));
                            }
                        }
                    }
                } else if (tag == 21) {
                    Charset charset2 = StandardCharsets.US_ASCII;
                    byte[] extensionBytes = new byte[length];
                    bits.readBytes(extensionBytes, 0, length);
                    urlExtension = new String(extensionBytes, charset2);
                }
                // Jumping to the declared end realigns the reader after any tag, including unknown
                // tags and protocol ids other than 3, whose bodies are never read.
                bits.setPosition(descriptorEnd * 8);
            }
            bits.setPosition(descriptorsEnd * 8);
            // An entry with only a base or only an extension is dropped. For example, base "x/"
            // with extension "y" yields the URL "x/y".
            if (urlBase != null && urlExtension != null) {
                arrayList.add(new AitEntry(controlCode, urlBase.concat(urlExtension)));
            }
        }
        if (!arrayList.isEmpty()) {
            metadata = new Metadata(arrayList);
        }
        return metadata;
    }

    /**
     * The int argument is neither stored nor used.
     */
    public AitParser(int value) {
        super();
    }
}
